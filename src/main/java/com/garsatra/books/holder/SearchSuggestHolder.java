/*
 * Caches the suggestion text, the layout around it and a line view of one suggestion row, each
 * looked up once by id.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class SearchSuggestHolder extends RecyclerView.ViewHolder {

    public TextView suggestNameView;
    public View suggestLayout;
    public View lineView;

    /**
     * A layout missing one of these ids leaves that field null.
     */
    public SearchSuggestHolder(View itemView) {
        super(itemView);
        suggestNameView = itemView.findViewById(R.id.suggest_name);
        suggestLayout = itemView.findViewById(R.id.suggest_layout);
        lineView = itemView.findViewById(R.id.line);
    }
}
