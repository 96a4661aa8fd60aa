/*
 * Displays a book's chapter catalogue, marking the chapter whose index equals currentChapterIndex
 * and colouring entries by whether they are cached. The list is empty while book or chapters is
 * null. highlightColor is resolved from resources in the constructor and cachedColor when a holder
 * is created. Each row forwards taps to a chapter listener built with this adapter, the position
 * and the chapter.
 */
package com.garsatra.books.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.holder.CatlogHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.ChapterClickListener;

import java.util.List;

public class CatlogAdapter extends RecyclerView.Adapter {

    public RecommendBook book;
    public Context context;
    public List<BookChapterBean> chapters;
    public CatlogListener chapterClickListener;

    public int highlightColor;
    /**
     * Loaded in onCreateViewHolder, so it stays 0 until a holder has been created; binding always
     * follows creation.
     */
    public int cachedColor;

    /**
     * Compared with each chapter's own index, not with its list position.
     */
    public int currentChapterIndex = 0;

    public CatlogAdapter(RecommendBook book, List<BookChapterBean> chapters, CatlogListener listener, Context context) {
        this.context = context;
        this.book = book;
        this.chapters = chapters;
        this.chapterClickListener = listener;
        highlightColor = context.getResources().getColor(R.color.book_catlog_hight_light);
    }

    @Override
    public int getItemCount() {
        if (book != null && this.chapters != null) {
            return this.chapters.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        cachedColor = context.getResources().getColor(R.color.color_catlog_cached);
        return new CatlogHolder(ViewInflater.inflate(parent, R.layout.item_catlog, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        CatlogHolder itemHolder = (CatlogHolder) holder;

        BookChapterBean item = this.chapters.get(position);

        // The current chapter gets the highlight colour, bold type, a visible selector and the red
        // dot; other chapters get the cached colour and the cached dot.
        if (item.getDurChapterIndex() == currentChapterIndex) {
            itemHolder.nameView.setTextColor(highlightColor);
            itemHolder.selectorView.setVisibility(View.VISIBLE);
            itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.reader_bg_selected_with_alpha));
            itemHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            itemHolder.ovalView.setImageResource(R.drawable.oval_red);
        } else {
            itemHolder.nameView.setTextColor(cachedColor);
            itemHolder.selectorView.setVisibility(View.INVISIBLE);
            itemHolder.nameView.setTypeface(Typeface.DEFAULT);
            itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.reader_bg_normal));
            itemHolder.ovalView.setImageResource(R.drawable.oval_cached);
        }
        itemHolder.nameView.setText(item.getDurChapterName());
        // An uncached chapter overrides the colour and dot chosen above, even for the current
        // chapter, which keeps its bold type, selector and background; the selected state follows
        // the cache flag.
        if (item.getHasCache()) {
            itemHolder.nameView.setSelected(true);
        } else {
            itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_catlog_uncached));
            itemHolder.ovalView.setImageResource(R.drawable.oval_uncached);
            itemHolder.nameView.setSelected(false);
        }
        itemHolder.layout.setOnClickListener(new ChapterClickListener(this, position, item));
    }

    public interface CatlogListener {
    }
}
