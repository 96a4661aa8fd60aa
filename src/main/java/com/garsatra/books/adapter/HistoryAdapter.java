/*
 * Lists recently read books, each with cover, title, author, a relative "time ago" label and the
 * current chapter name. The books list starts empty and is filled or replaced from outside, and
 * setOnHistoryClickListener stores the BookshelfActionHandler. Tap and long-press listeners
 * receive this adapter and the row position rather than the book itself.
 */
package com.garsatra.books.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.util.DateUtils;

import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.holder.HistoryHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.BookRowClickListener;
import listeners.BookRowLongClickListener;

import callback.BookshelfActionHandler;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public BookshelfActionHandler listener;
    public List<RecommendBook> books = new ArrayList<>();

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) holder;
        // The range check guards against a position outside books; in that case the row is left as
        // it was.
        if ((position >= 0) && (position <= books.size() - 1)) {
            RecommendBook book = books.get(position);
            if (book != null) {
                historyHolder.itemView.setOnClickListener(new BookRowClickListener(this, position, 0));
                historyHolder.itemView.setOnLongClickListener(new BookRowLongClickListener(this, position, 0));
                ImageLoader.loadImage(book.cover, historyHolder.coverView);
                historyHolder.nameView.setText(book.bookName);
                historyHolder.authorView.setText(book.authorName);
                long currentMills = System.currentTimeMillis();
                long recentTime = book.recentReadMills;
                // A missing or non-positive read time gives an elapsed time of 0, which falls
                // through every threshold below and shows "1" plus the minute string. A read time
                // later than now gives a negative difference and lands in the same case.
                if (recentTime <= 0) {
                    recentTime = 0;
                } else {
                    recentTime = currentMills - recentTime;
                }
                long minute = 1000L * 60L;
                long hour = minute * 60L;
                long day = hour * 24L;
                long year = day * 365L;
                // Picks the largest unit the elapsed time reaches, using a 365-day year. For
                // example, 5,400,000 ms (90 minutes) is under a day but at least an hour, so it
                // shows 5,400,000 / 3,600,000 = 1 hour, and 400 days shows 1 year. In the hour and
                // minute branches the modulo leaves the value unchanged, since the time is already
                // below a day or an hour.
                historyHolder.timeView.setText(String.format(DDApplication.instance.getString(R.string.time_ago),
                        recentTime >= year ? ((recentTime / year) + DateUtils.getResString(R.string.year)) :
                                recentTime >= day ? ((recentTime / day) + DateUtils.getResString(R.string.time_day)) :
                                        recentTime >= hour ? ((recentTime % day) / hour) + DateUtils.getResString(R.string.hour) :
                                                recentTime >= minute ? ((recentTime % hour) / minute) + DateUtils.getResString(R.string.minute) :
                                                        "1" + DateUtils.getResString(R.string.minute)));
                String chapterName = book.getDurChapterName();
                // Falls back to the never_read string when the book has no current chapter name.
                if (chapterName == null) {
                    chapterName = DDApplication.getStringById(R.string.never_read);
                }
                historyHolder.chapterView.setText(chapterName);
                // The divider is hidden on the last row only; INVISIBLE keeps its space, so every
                // row keeps the same height.
                historyHolder.lineView.setVisibility(position == books.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_history, null, false);
        return new HistoryHolder(view);
    }

    public void setOnHistoryClickListener(BookshelfActionHandler listener) {
        this.listener = listener;
    }
}
