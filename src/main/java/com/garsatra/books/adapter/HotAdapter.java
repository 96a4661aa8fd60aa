/*
 * Shows hot books as cover, name and formatted follower count. The books field is assigned from
 * outside, and a null list yields zero rows. Taps go through a DialogClickListener built with this
 * adapter, the book and the constant 1; SearchHistoryAdapter and SearchResultAdapter use the same
 * listener class with 2 and 3.
 */
package com.garsatra.books.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookFormatter;
import app.util.ImageLoader;

import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.holder.HotHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.DialogClickListener;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter {
    public List<HotBookDetail> books;
    public OnHotBookClickListener listener;

    public HotAdapter(OnHotBookClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    /**
     * Empty because binding happens in the payload overload, which RecyclerView calls instead of
     * this one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_hot, null, false);
        return new HotHolder(view);
    }

    /**
     * Payloads are not read, so any notify call rebinds name, count, cover and click handler in
     * full.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        HotHolder hotHolder = (HotHolder) holder;
        HotBookDetail book = books.get(position);
        if (book != null) {
            hotHolder.nameView.setText(book.bookName);
            hotHolder.personView.setText(BookFormatter.formatReadCount( book.follower));
            ImageLoader.loadImage(book.cover, hotHolder.coverView);
            hotHolder.layout.setOnClickListener(new DialogClickListener(this, book, 1));
        }
    }

    public interface OnHotBookClickListener {

        void onBookClick(HotBookDetail book);
    }
}
