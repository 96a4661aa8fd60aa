/*
 * Backs the bookshelf grid, where each entry of books is either a book cell or, when its isAddMore
 * flag is set, an add-more cell. getItemViewType picks the cell type and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the cell according to editMode, which
 * shows checkboxes and hides the update, recent-read, top and add markers. Book cells route taps
 * and long presses through position-based listeners that receive this adapter, and the add cell's
 * listener gets action 6.
 */
package com.garsatra.books.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import convert.ChineseConverter;

import app.ui.MultiClickListener;
import app.util.ImageLoader;
import app.util.LanguageUtils;
import app.util.AppConfig;
import app.util.AppUtils;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.holder.BookselfAddHolder;
import com.garsatra.books.holder.BookselfGridHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.PositionClickListener;
import listeners.PositionLongClickListener;

import java.util.ArrayList;
import java.util.List;

import callback.BookshelfActionHandler;

public class BookselfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RecommendBook> books;
    /**
     * While true, rows show checkboxes and hide the update, recent-read and top markers and the
     * add button; rows change only when they are rebound.
     */
    public boolean editMode;

    /**
     * View type returned for add-more entries; onCreateViewHolder treats any type other than 0 as
     * the add cell.
     */
    public int addViewType = 1;
    public BookshelfActionHandler itemClickListener;

    public BookselfAdapter(Context context) {
        this.context = context;
        books = new ArrayList<RecommendBook>();
    }

    /**
     * Counts checked entries and skips add-more entries even when they are flagged as selected.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        for (int i = 0; i < books.size(); i++) {
            RecommendBook item = books.get(i);
            if (item.isSeleted && !item.isAddMore) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecommendBook book = books.get(position);
        // A null entry gets type 0, but onBindViewHolder then returns without binding it.
        return book != null && book.isAddMore ? addViewType : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position outside the list returns early and leaves the holder as it was.
        if (position < 0 || position > books.size() - 1) return;
        RecommendBook book = books.get(position);
        if (book == null) return;
        if (holder instanceof BookselfGridHolder) {
            BookselfGridHolder itemHolder = (BookselfGridHolder) holder;

            boolean updateVisibility = false;
            if (!editMode) {
                // The update badge shows for a pending update or a pending cache clear, but never
                // in edit mode.
                if (book.hasUpdate || book.willClearCache) {
                    updateVisibility = true;
                }
            }
            itemHolder.updateView.setVisibility(updateVisibility ? View.VISIBLE : View.GONE);
            itemHolder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            itemHolder.recentReadView.setVisibility(!editMode && book.isRecentRead && book.hasReadBefore ?
                    View.VISIBLE : View.GONE);
            itemHolder.checkBox.setChecked(book.isSeleted);
            boolean showTop = AppConfig.isTopBook(book);
            itemHolder.topView.setVisibility(!editMode && showTop ? View.VISIBLE : View.GONE);
            itemHolder.itemLayout.setOnClickListener(new PositionClickListener(BookselfAdapter.this, position, 0));
            itemHolder.itemLayout.setOnLongClickListener(new PositionLongClickListener(BookselfAdapter.this, position, 0));

            ImageLoader.loadImage(book.cover, itemHolder.coverView);
            String bookName = book.bookName;
            // On every bind the title is converted to traditional or simplified Chinese to match
            // the chosen language.
            if (LanguageUtils.isTraditional()) {
                bookName = ChineseConverter.toTraditional(book.bookName);
            } else {
                bookName = ChineseConverter.toSimplified(book.bookName);
            }
            itemHolder.titleView.setText(bookName);


            // Progress reads the saved last chapter by book id, and the real chapter count
            // replaces chaptersCount when it is positive and differs. For lastChapter 4,
            // chaptersCount 100 and chaptersRealCount 98, the text is 5/98 followed by the chapter
            // string.
            int readDurChapter = AppUtils.getInstance().getReadProgress(String.valueOf(book._id)).lastChapter;
            int totalChapter = book.chaptersCount;
            int realChaptersCount = book.chaptersRealCount;
            totalChapter = realChaptersCount > 0 && realChaptersCount != totalChapter ? realChaptersCount : totalChapter;
            String formatStr = (readDurChapter + 1) + "/" + totalChapter + DDApplication.instance.getString(R.string.chapter);
            // A book that has never been opened shows the never-read text instead of progress.
            if (!book.hasReadBefore) {
                formatStr = context.getString(R.string.never_read);
            }
            itemHolder.chapterView.setText(formatStr);

        } else if (holder instanceof BookselfAddHolder) {
            BookselfAddHolder itemHolder = (BookselfAddHolder) holder;
            itemHolder.addView.setVisibility(!editMode ? View.VISIBLE : View.GONE);
            itemHolder.addView.setOnClickListener(new MultiClickListener(BookselfAdapter.this, 6));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BookselfGridHolder(ViewInflater.inflate(parent, R.layout.item_bookself_grid, parent, false));
        } else {
            return new BookselfAddHolder(ViewInflater.inflate(parent, R.layout.item_bookself_add, parent, false));
        }
    }

    public void setOnBookItemClickListener(BookshelfActionHandler listener) {
        itemClickListener = listener;
    }
}
