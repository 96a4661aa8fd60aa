/*
 * Lists search hits with cover, title, author, score, intro and a "followers · sub-category" line.
 * Results start as an empty list and are filled from outside, and setOnBookClickListener stores
 * the listener. Each row's tap goes to a DialogClickListener given this adapter, the result and
 * the constant 3.
 */
package com.garsatra.books.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookFormatter;
import app.util.ImageLoader;

import com.garsatra.books.bean.SearchResult;
import com.garsatra.books.holder.SearchResultHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    public String keyword;
    public OnSearchResultClickListener listener;
    public List<SearchResult> results = new ArrayList<>();

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultHolder resultHolder = (SearchResultHolder) holder;
        // Positions outside results leave the row unbound.
        if ((position >= 0) && (position <= results.size() - 1)) {
            SearchResult result = results.get(position);
            if (result != null) {
                resultHolder.itemView.setOnClickListener(new DialogClickListener(this, result, 3));
                ImageLoader.loadImage(result.cover, resultHolder.coverView);
                resultHolder.nameView.setText(result.bookName);
                resultHolder.authorView.setText(result.authorName);
                resultHolder.scoreView.setText(BookFormatter.formatRating( result.score));
                resultHolder.sortInfoView.setText(result.intro);
                // Joins the formatted follower count and the sub-category with a " · " separator
                // into one line.
                resultHolder.readPeopleView.setText(BookFormatter.formatReadCount(result.follower) + " · " + result.subCate);
                // The last row's divider is made invisible, which keeps that row's height the same
                // as the others.
                resultHolder.lineView.setVisibility(position == results.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_search_book, null, false);
        return new SearchResultHolder(view);
    }

    public void setOnBookClickListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchResultClickListener {

    }
}
