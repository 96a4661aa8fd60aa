/*
 * Keeps the name text and the hot_layout view of one tag item, looked up once by id so an adapter
 * can bind them on reuse.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class TagsHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public View hotLayout;

    public TagsHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        hotLayout = itemView.findViewById(R.id.hot_layout);
    }
}
