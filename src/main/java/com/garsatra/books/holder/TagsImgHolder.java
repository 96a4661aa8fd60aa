/*
 * Caches the name text, the cover image and the hot_layout view of one tag item once by id, so an
 * adapter can bind them on reuse.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class TagsImgHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public View hotLayout;
    public ImageView coverView;

    public TagsImgHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        coverView = itemView.findViewById(R.id.cover);
        hotLayout = itemView.findViewById(R.id.hot_layout);
    }
}
