/*
 * Lists books of a category with cover, title, a summary line, up to four tags and a score. The
 * books list starts empty, and setOnBookClickListener stores the BookshelfActionHandler. Only the
 * book info area is clickable, through a BookRowClickListener given this adapter, the position and
 * the constant 2; no long-press handler is set.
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
import com.garsatra.books.holder.TagBookHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.BookRowClickListener;

import callback.BookshelfActionHandler;

import java.util.ArrayList;
import java.util.List;

public class TagBookAdapter extends RecyclerView.Adapter {
    public BookshelfActionHandler listener;
    public List<CateBookBean> books = new ArrayList<>();

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagBookHolder tagBookHolder = (TagBookHolder) holder;
        // Positions outside books leave the row untouched.
        if ((position >= 0) && (position <= books.size() - 1)) {
            CateBookBean book = books.get(position);
            if (book != null) {
                tagBookHolder.bookInfoLayout.setOnClickListener(new BookRowClickListener(this, position, 2));
                ImageLoader.loadImage(book.cover, tagBookHolder.coverView);
                tagBookHolder.nameView.setText(book.bookName);
                String readPeople = BookFormatter.formatReadCount(book.follower);
                // The summary is sub-category, word count and readers joined by " · ". When
                // formatReadCount returns null or empty, the readers part and its separator are
                // dropped, leaving just sub-category and word count.
                tagBookHolder.majorView.setText(!TextUtils.isEmpty(readPeople) ? (book.subCate + " · " + BookFormatter.formatWordCount(book.word) + " · " + readPeople) : (book.subCate + " · " + BookFormatter.formatWordCount(book.word)));
                List<String> tags = book.tags;
                // When tags are null or empty, the tag area is cleared, so a recycled row drops the
                // tags it showed before.
                if (tags != null && !tags.isEmpty()) {
                    // Caps the tags at four, so a list of six shows only the first four. subList
                    // returns a view over book.tags, not a copy.
                    if (tags.size() > 4)
                        tags = tags.subList(0, 4);
                    tagBookHolder.tagsLayout.setTags(tags);
                } else {
                    tagBookHolder.tagsLayout.removeAllViews();
                }
                tagBookHolder.scoreView.setText(BookFormatter.formatRating(book.score));
                // The divider is invisible under the last row only; the row keeps its height.
                tagBookHolder.lineView.setVisibility(position == books.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_tag_books, parent, false);
        return new TagBookHolder(view);
    }

    public void setOnBookClickListener(BookshelfActionHandler listener) {
        this.listener = listener;
    }
}
