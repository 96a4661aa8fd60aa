/*
 * Lists classic books with name, intro, a line of sub-category and word count, a rating and a
 * cover, all bound in the payload overload of onBindViewHolder. Tapping a row passes the book to a
 * multi-purpose click listener with action 1. Null entries are skipped.
 */
package com.garsatra.books.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BookFormatter;
import app.util.ImageLoader;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.holder.ClassicHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.MultiClickListener;

import java.util.List;

public class ClassicAdapter extends RecyclerView.Adapter {

    public List<HotBookDetail> hotBooks;
    public ClassicListener listener;

    public ClassicAdapter(ClassicListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return hotBooks == null ? 0 : hotBooks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassicHolder(ViewInflater.inflate(parent,R.layout.item_classic, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ClassicHolder itemHolder = (ClassicHolder) holder;
        HotBookDetail item = hotBooks.get(position);
        if (item == null) return;
        itemHolder.nameView.setText(item.bookName);
        itemHolder.shortInfoView.setText(item.intro);
        // Counts under 10000 use single_word with the raw number; larger counts use million_word
        // with the count divided by 10000 and truncated, so 123456 becomes 12.
        int wordCountMillion = item.word / 10000;
        String wordsTemplate = String.format(DDApplication.instance.getString(R.string.single_word), item.word);
        if (item.word >= 10000) {
            wordsTemplate = String.format(DDApplication.instance.getString(R.string.million_word), wordCountMillion);
        }
        // Joins the sub-category and the word text with a middle dot.
        itemHolder.wordsCountView.setText(item.subCate + " · " + wordsTemplate);
        itemHolder.scoreView.setText(BookFormatter.formatRating(item.score));
        ImageLoader.loadImage(item.cover, itemHolder.coverView);
        itemHolder.layout.setOnClickListener(new MultiClickListener(this, item, 1));
    }

    public interface ClassicListener {
    }
}
