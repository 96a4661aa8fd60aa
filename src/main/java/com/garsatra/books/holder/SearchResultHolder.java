/*
 * Caches the child views of one search-result row (cover, name, author, sort info, score, reader
 * count and a line view) so an adapter can bind them without repeated lookups.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class SearchResultHolder extends RecyclerView.ViewHolder {

    public View lineView;
    public ImageView coverView;
    public TextView nameView;
    public TextView authorView;
    public TextView sortInfoView;
    public TextView scoreView;
    public TextView readPeopleView;

    /**
     * Each view is looked up once here, and findViewById returns null for an id the inflated
     * layout lacks, leaving that field null.
     */
    public SearchResultHolder(@NonNull View itemView) {
        super(itemView);
        lineView = itemView.findViewById(R.id.line);
        coverView = itemView.findViewById(R.id.cover);
        nameView = itemView.findViewById(R.id.name);
        authorView = itemView.findViewById(R.id.author);
        sortInfoView = itemView.findViewById(R.id.sortInfo);
        scoreView = itemView.findViewById(R.id.score);
        readPeopleView = itemView.findViewById(R.id.readPeople);
    }
}
