/*
 * Holds the name, content and bookmark views of one bookmark row, looked up once per holder so
 * binding avoids repeated searches. The two text fields need TextViews at those ids.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class BookMarkHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView contentView;
    public View bookmarkView;

    public BookMarkHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.contentView = view.findViewById(R.id.tv_content);
        this.bookmarkView = view.findViewById(R.id.item_bookmark);
    }
}
