/*
 * Shows a numbered list of bookmarks in a RecyclerView, each row with a title and the bookmarked
 * text with every whitespace character stripped. All binding happens in the payload overload of
 * onBindViewHolder, and the plain overload is empty. Taps and long presses on a row go to listener
 * objects built with this adapter and the bookmark.
 */
package com.garsatra.books.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.bean.BookMark;
import com.garsatra.books.holder.BookMarkHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import app.device.BatteryUtils;

import listeners.BookmarkLongClickListener;
import listeners.MultiClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookmarkAdapter extends RecyclerView.Adapter {

    public BookmarkListener listener;
    /**
     * Filled or replaced by callers; getItemCount treats null as an empty list.
     */
    public List<BookMark> bookmarks = new ArrayList<>();

    public BookmarkAdapter(BookmarkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bookmarks == null ? 0 : bookmarks.size();
    }

    /**
     * Left empty because the payload overload below does all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookMarkHolder(ViewInflater.inflate(parent, R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        BookMarkHolder itemHolder = (BookMarkHolder) holder;

        BookMark item = bookmarks.get(position);
        // Uses the bookmark's own content as the title unless it is blank, then falls back to the
        // chapter name; position 2 with content "Note" shows "3.Note:".
        String name = BatteryUtils.isBlank(item.getContent()) ? item.getChapterName() : item.getContent();
        itemHolder.nameView.setText((position + 1) + "." + name + ":");

        String content = "";
        if (item.getBookContent() != null) {
            String bookContent = item.getBookContent();
            if (bookContent != null) {
                // The pattern \s* matches every run of whitespace, and its empty matches change
                // nothing, so replaceAll removes all spaces, tabs and line breaks from the text.
                Matcher m = Pattern.compile("\\s*|\t|\r|\n").matcher(bookContent);
                content = m.replaceAll("");
            }
        }
        itemHolder.contentView.setText(content);

        itemHolder.bookmarkView.setOnClickListener(new MultiClickListener(this, item, 0));
        itemHolder.bookmarkView.setOnLongClickListener(new BookmarkLongClickListener(this, item));
    }

    public interface BookmarkListener {
    }
}
