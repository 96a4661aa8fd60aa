/*
 * Lists cached-book downloads for CacheListActivity, each row showing the cover, the name, how
 * many items are still to download and a delete button. setData replaces the list under a lock and
 * sorts it by CacheBean's natural order. A row can be refreshed partially with an Integer payload
 * that carries only the new remaining count, so cover loading and listener setup run only on a
 * full bind.
 */
package com.garsatra.books.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.activity.CacheListActivity;
import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.holder.CacheListHolder;
import com.ddyd.nbsdbxyh.R;

import app.util.ImageLoader;

import ui.ViewInflater;

import listeners.DialogClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CacheListAdapter extends RecyclerView.Adapter {

    /**
     * Guards the clear, refill and sort in setData; getItemCount and binding read the list without
     * taking it.
     */
    public final Object lock = new Object();
    public List<CacheBean> cacheBeans;
    public CacheListActivity activity;

    public CacheListAdapter(CacheListActivity activity) {
        this.activity = activity;
        cacheBeans = new ArrayList<>();
    }

    /**
     * The list is cleared and refilled under the lock, then notified outside it. A null argument
     * clears the list.
     */
    public void setData(List<CacheBean> cacheBeans) {
        synchronized (lock) {
            this.cacheBeans.clear();
            if (cacheBeans != null) {
                this.cacheBeans.addAll(cacheBeans);
                Collections.sort(this.cacheBeans);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cacheBeans == null ? 0 : cacheBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CacheListHolder(ViewInflater.inflate(parent, R.layout.item_cache, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        CacheListHolder itemHolder = (CacheListHolder) holder;
        // The name is set on every bind, partial or full.
        CacheBean item = cacheBeans.get(position);
        itemHolder.nameView.setText(item.getName());
        // On a partial update only the first payload is read, and it must be an Integer or the
        // cast fails.
        if (!payloads.isEmpty()) { // 局部更新
            Integer count = (Integer) payloads.get(0);
            itemHolder.downloadView.setText(activity.getString(R.string.download_last, count));
        } else {
            ImageLoader.loadImage(item.getCoverUrl(), itemHolder.coverView);
            // Remaining count is total minus successful downloads, so 50 queued with 20 done shows
            // 30.
            int downCount = item.getDownloadCount() - item.getSuccessCount();
            itemHolder.downloadView.setText(activity.getString(R.string.download_last, downCount));
            itemHolder.deleteView.setOnClickListener(new DialogClickListener(this, item, 0));
        }
    }
}
