/*
 * Holds one catalog row's name, oval image, selector and row layout, found once so binding doesn't
 * search the tree again. ovalView needs an ImageView and nameView a TextView in the layout, or the
 * constructor throws ClassCastException.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class CatlogHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public View layout;
    public ImageView ovalView;
    public View selectorView;

    public CatlogHolder(View view) {
        super(view);
        this.ovalView = view.findViewById(R.id.oval);
        this.nameView = view.findViewById(R.id.tv_name);
        this.selectorView = view.findViewById(R.id.item_selector);
        this.layout = view.findViewById(R.id.layout_catlog);
    }
}
