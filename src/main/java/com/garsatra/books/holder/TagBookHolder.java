/*
 * Holds the views of one book row that shows a tag container beside the cover, name, major text
 * and score, so an adapter can bind them on reuse.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.view.androidtagview.TagContainerLayout;
import com.ddyd.nbsdbxyh.R;

public class TagBookHolder extends RecyclerView.ViewHolder {

    public View bookInfoLayout;
    public ImageView coverView;
    public TagContainerLayout tagsLayout;
    public TextView nameView, majorView, scoreView;
    public View lineView;

    /**
     * Every view is found once in the constructor; findViewById returns null for an id the layout
     * lacks, so that field would stay null.
     */
    public TagBookHolder(@NonNull View itemView) {
        super(itemView);
        bookInfoLayout = itemView.findViewById(R.id.bookInfoLayout);
        lineView = itemView.findViewById(R.id.line);
        coverView = itemView.findViewById(R.id.cover);
        tagsLayout = itemView.findViewById(R.id.tags);
        nameView = itemView.findViewById(R.id.name);
        majorView = itemView.findViewById(R.id.major);
        scoreView = itemView.findViewById(R.id.score);
    }
}
