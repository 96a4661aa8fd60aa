/*
 * Shows the books of a category as rows with cover, name, author, intro, a combined reader and
 * word count line, a rating and a divider. All binding happens in the plain onBindViewHolder. Taps
 * and long presses use position-based listeners built with this adapter and tag 1.
 */
package com.garsatra.books.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookFormatter;
import app.util.ImageLoader;

import com.garsatra.books.bean.CateBookBean;
import com.garsatra.books.holder.CategoryBookHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.PositionClickListener;
import listeners.PositionLongClickListener;

import java.util.ArrayList;
import java.util.List;

import callback.BookshelfActionHandler;

public class CategoryBookAdapter extends RecyclerView.Adapter {

    public List<CateBookBean> books = new ArrayList<>();
    public BookshelfActionHandler bookClickListener;

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryBookHolder itemHolder = (CategoryBookHolder) holder;
        // An out-of-range position or a null entry leaves the holder unbound.
        if (position < 0 || position > books.size() - 1) return;
        CateBookBean book = books.get(position);
        if (book == null) return;
        itemHolder.infoLayout.setOnClickListener(new PositionClickListener(this, position, 1));
        itemHolder.infoLayout.setOnLongClickListener(new PositionLongClickListener(this, position, 1));
        ImageLoader.loadImage(book.cover, itemHolder.coverView);
        itemHolder.nameView.setText(book.bookName);
        itemHolder.authorView.setText(book.authorName);
        itemHolder.shortInfoView.setText(book.intro);
        String count = BookFormatter.formatReadCount(book.follower);
        // When the formatted follower count is empty only the word count shows; otherwise the two
        // are joined with a middle dot.
        String words = TextUtils.isEmpty(count) ? BookFormatter.formatWordCount(book.word) :
                count + " · "  + BookFormatter.formatWordCount(book.word);
        itemHolder.wordsView.setText(words);
        itemHolder.scoreView.setText(BookFormatter.formatRating(book.score));

        // The divider is hidden on the last row but keeps its space; a row that stops being last
        // when more items arrive keeps its hidden line until it is rebound.
        int visibility = position == books.size() - 1 ? View.INVISIBLE : View.VISIBLE;
        itemHolder.lineView.setVisibility(visibility);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryBookHolder(ViewInflater.inflate(parent, R.layout.item_cate_book, parent, false));
    }

    public void setOnBookClickListener(BookshelfActionHandler listener) {
        bookClickListener = listener;
    }

}
