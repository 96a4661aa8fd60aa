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
        this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
        this.downloadView = (TextView) view.findViewById(R.id.tv_download);
        // iv_delete is cast to TextView, so that view in the layout must be a TextView.
        this.deleteView= (TextView) view.findViewById(R.id.iv_delete);
    }
}
