/*
 * Shows hot search keywords, colouring the first three by rank and giving the rest one shared
 * colour. The keys field is set from outside, and a null list gives zero rows. Keywords are shown
 * as given, without script conversion. Taps go to a MultiClickListener given this adapter, the key
 * and the constant 2; SearchSuggestAdapter and TagsAdapter use the same class with 3 and 4.
 */
package com.garsatra.books.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.holder.SearchKeysHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.MultiClickListener;

import java.util.List;

public class SearchKeysAdapter extends RecyclerView.Adapter {
    public List<String> keys;
    public OnSearchKeyClickListener listener;

    public SearchKeysAdapter(OnSearchKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }

    /**
     * Empty because binding is done in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_search_key, parent, false);
        return new SearchKeysHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        SearchKeysHolder searchKeysHolder = (SearchKeysHolder) holder;
        String key = keys.get(position);
        if (key != null) {
            searchKeysHolder.nameView.setText(key);
            Context context = searchKeysHolder.nameView.getContext();
            // Colour depends only on position: 0, 1 and 2 get hotword_1 to hotword_3, and every
            // later position, such as 5, gets hotword_4. Each branch sets a colour, so a recycled
            // row never keeps one from another rank.
            if (position == 0) {
                searchKeysHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_hotword_1));
            } else if (position == 1) {
                searchKeysHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_hotword_2));
            } else if (position == 2) {
                searchKeysHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_hotword_3));
            } else {
                searchKeysHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_hotword_4));
            }
            searchKeysHolder.layout.setOnClickListener(new MultiClickListener(this, key, 2));
        }
    }

    public interface OnSearchKeyClickListener {

    }
}
