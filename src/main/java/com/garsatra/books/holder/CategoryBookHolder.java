package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

/**
 * Holds one category book row. infoLayout and lineView are plain Views; every other field is typed,
 * and its view must match that widget type in the layout.
 */
public class CategoryBookHolder extends RecyclerView.ViewHolder {
    public View infoLayout;
    public View lineView;
    public ImageView coverView;
    public TextView nameView;
    public TextView authorView;
    public TextView shortInfoView;
    public TextView scoreView;
    public TextView wordsView;

    public CategoryBookHolder(@NonNull View itemView) {
        super(itemView);
        infoLayout = itemView.findViewById(R.id.bookInfoLayout);
        lineView = itemView.findViewById(R.id.line);
        coverView = itemView.findViewById(R.id.cover);
        nameView = itemView.findViewById(R.id.name);
        authorView = itemView.findViewById(R.id.author);
        shortInfoView = itemView.findViewById(R.id.shortInfo);
        scoreView = itemView.findViewById(R.id.score);
        wordsView = itemView.findViewById(R.id.words);
    }
}
