/*
 * Holds one hot-list row's name, cover, tv_person text and layout. nameView and personView need
 * TextViews and coverView an ImageView in the layout, or the constructor throws
 * ClassCastException.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class HotHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public View layout;
    public TextView personView;
    public ImageView coverView;

    public HotHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.coverView = view.findViewById(R.id.cover);
        this.personView = view.findViewById(R.id.tv_person);
        this.layout = view.findViewById(R.id.hot_layout);
    }
}
