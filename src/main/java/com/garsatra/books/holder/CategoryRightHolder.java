/*
 * Holds one category row's name text, red line and layout. Its hot_layout id is the same one
 * HotHolder, RankingHolder and SearchKeysHolder look up.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class CategoryRightHolder extends RecyclerView.ViewHolder {
    public View layout;
    public TextView nameView;
    public View redLineView;

    public CategoryRightHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.redLineView = view.findViewById(R.id.redLine);
        this.layout = view.findViewById(R.id.hot_layout);
    }
}
