/*
 * Holds a search keyword row's name text and layout, looked up by the tv_name and hot_layout ids
 * that the hot and ranking rows also use.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class SearchKeysHolder extends RecyclerView.ViewHolder {
    public View layout;
    public TextView nameView;

    public SearchKeysHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.layout = view.findViewById(R.id.hot_layout);
    }
}
