/*
 * Lists the books of a ranking with cover, title, author, formatted score, sub-category and
 * follower count. The books list starts empty, and setOnBookClickListener stores the
 * BookshelfActionHandler. Tap and long-press listeners get this adapter and the row position, not
 * the book.
 */
package com.garsatra.books.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookFormatter;
import app.util.ImageLoader;

import com.garsatra.books.bean.RankingBook;
import com.garsatra.books.holder.RankBookHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.BookRowClickListener;
import listeners.BookRowLongClickListener;

import callback.BookshelfActionHandler;

import java.util.ArrayList;
import java.util.List;

public class RankBookAdapter extends RecyclerView.Adapter {
    public BookshelfActionHandler listener;
    public List<RankingBook> books = new ArrayList<>();

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankBookHolder rankBookHolder = (RankBookHolder) holder;
        // Rows whose position falls outside books are left unbound.
        if ((position >= 0) && (position <= books.size() - 1)) {
            RankingBook book = books.get(position);
            if (book != null) {
                // This list passes 1 to BookRowClickListener, while HistoryAdapter passes 0 and TagBookAdapter
                // passes 2.
                rankBookHolder.itemView.setOnClickListener(new BookRowClickListener(this, position, 1));
                rankBookHolder.itemView.setOnLongClickListener(new BookRowLongClickListener(this, position, 1));
                ImageLoader.loadImage(book.cover, rankBookHolder.coverView);
                rankBookHolder.nameView.setText(book.bookName);
                rankBookHolder.authorView.setText(book.authorName);
                rankBookHolder.scoreView.setText(BookFormatter.formatRating(book.score));
                rankBookHolder.minorView.setText(book.subCate);
                // The sub-category view is removed from layout (GONE) when its text is null or
                // empty. It is set VISIBLE again otherwise, so a recycled row does not stay
                // hidden.
                rankBookHolder.minorView.setVisibility(TextUtils.isEmpty(book.subCate) ? View.GONE : View.VISIBLE);
                rankBookHolder.peopleView.setText(BookFormatter.formatReadCount(book.follower));
                // The divider disappears only under the last row; INVISIBLE keeps that row's
                // height unchanged.
                rankBookHolder.lineView.setVisibility(position == books.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_ranking_book, null, false);
        return new RankBookHolder(view);
    }

    public void setOnBookClickListener(BookshelfActionHandler listener) {
        this.listener = listener;
    }
}
