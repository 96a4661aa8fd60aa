package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

/**
 * Holds one cached-book row's views, looked up once per holder.
 */
public class CacheListHolder extends RecyclerView.ViewHolder {
    public ImageView coverView;
    public TextView nameView;
    public TextView downloadView;
    public TextView deleteView;

    public CacheListHolder(View view) {
        super(view);
        this.coverView = view.findViewById(R.id.iv_cover);
        this.nameView = view.findViewById(R.id.tv_name);
        this.downloadView = view.findViewById(R.id.tv_download);
        // iv_delete is taken as a TextView, so that view in the layout must be a TextView.
        this.deleteView = view.findViewById(R.id.iv_delete);
    }
}
