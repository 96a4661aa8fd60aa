/*
 * Shows past search strings, each converted to simplified or traditional script per LanguageUtils.
 * The histories field is assigned from outside, and a null list gives zero rows. Taps go to a
 * DialogClickListener given this adapter, the unconverted history string and the constant 2. The
 * listener therefore sees the text as stored, not as displayed.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.holder.SearchHistoryHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.DialogClickListener;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    public List<String> histories;
    public OnSearchHistoryClickListener listener;

    public SearchHistoryAdapter(OnSearchHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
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
        View view = ViewInflater.inflate(parent, R.layout.item_search_history, parent, false);
        return new SearchHistoryHolder(view);
    }

    /**
     * Payloads are ignored; each bind sets the converted text and a new click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        SearchHistoryHolder searchHistoryHolder = (SearchHistoryHolder) holder;
        String history = histories.get(position);
        if (history != null) {
            String name;
            if (LanguageUtils.isSimplified()) {
                name = ChineseConverter.toSimplified(history);
            } else {
                name = ChineseConverter.toTraditional(history);
            }
            searchHistoryHolder.nameView.setText(name);
            searchHistoryHolder.layout.setOnClickListener(new DialogClickListener(this, history, 2));
        }
    }

    public interface OnSearchHistoryClickListener {

    }
}
