/*
 * Holds one ranking row's name, red line and layout, looked up by the same three ids and types as
 * CategoryRightHolder.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class RankingHolder extends RecyclerView.ViewHolder {
    public View layout;
    public TextView nameView;
    public View redLineView;

    public RankingHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.redLineView = view.findViewById(R.id.redLine);
        this.layout = view.findViewById(R.id.hot_layout);
    }
}
