/*
 * Holds one reading history row: divider, cover, book name, author, chapter and time. The views
 * are found once per holder and reused across binds; each typed field needs the view at its id to
 * be that widget type, and a missing id leaves the field null.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class HistoryHolder extends RecyclerView.ViewHolder {
    public View lineView;
    public ImageView coverView;
    public TextView nameView;
    public TextView authorView;
    public TextView chapterView;
    public TextView timeView;

    public HistoryHolder(@NonNull View itemView) {
        super(itemView);
        lineView = itemView.findViewById(R.id.line);
        coverView = itemView.findViewById(R.id.cover);
        nameView = itemView.findViewById(R.id.book_name);
        authorView = itemView.findViewById(R.id.book_author);
        chapterView = itemView.findViewById(R.id.book_chapter);
        timeView = itemView.findViewById(R.id.book_time);
    }
}
