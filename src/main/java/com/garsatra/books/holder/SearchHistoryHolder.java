/*
 * Holds a search history entry's name text and its layout, found by the suggest_name and
 * suggest_layout ids; nameView needs a TextView there.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class SearchHistoryHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public View layout;

    public SearchHistoryHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.suggest_name);
        this.layout = view.findViewById(R.id.suggest_layout);
    }

}
