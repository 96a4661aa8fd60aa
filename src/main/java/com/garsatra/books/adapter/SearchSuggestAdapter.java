/*
 * Shows search suggestions as plain text rows, without script conversion. The suggestions field is
 * set from outside, and a null list gives zero rows. Each tap goes to a MultiClickListener given
 * this adapter, the suggestion and the constant 3.
 */
package com.garsatra.books.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.holder.SearchSuggestHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.MultiClickListener;

import java.util.List;

public class SearchSuggestAdapter extends RecyclerView.Adapter {
    public List<String> suggestions;
    public OnSearchSuggestClickListener listener;

    public SearchSuggestAdapter(OnSearchSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    /**
     * Empty because binding happens in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_search_suggest, parent, false);
        return new SearchSuggestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        SearchSuggestHolder suggestHolder = (SearchSuggestHolder) holder;
        String suggest = suggestions.get(position);
        if (suggest != null) {
            // The divider is GONE under the last row, so unlike the INVISIBLE dividers in the book
            // lists it takes no space there. Other rows set it VISIBLE again after recycling.
            suggestHolder.lineView.setVisibility(position == suggestions.size() - 1 ? View.GONE : View.VISIBLE);
            suggestHolder.suggestNameView.setText(suggest);
            suggestHolder.suggestLayout.setOnClickListener(new MultiClickListener(this, suggest, 3));
        }
    }

    public interface OnSearchSuggestClickListener {

    }
}
