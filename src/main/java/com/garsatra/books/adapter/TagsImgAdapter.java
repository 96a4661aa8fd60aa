/*
 * Binds a list of CategoryBean entries to tag tiles in a RecyclerView. onCreateViewHolder inflates
 * item_tag_img into a TagsImgHolder. onBindViewHolder then fills each holder with the converted
 * name, the cover image and a click handler. The categories field is public and starts null, so
 * the list shows nothing until a caller assigns it and notifies the adapter.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.bumptech.glide.Glide;
import com.garsatra.books.DDApplication;
import com.garsatra.books.bean.CategoryBean;
import com.garsatra.books.holder.TagsImgHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.DialogClickListener;

import java.util.List;

public class TagsImgAdapter extends RecyclerView.Adapter {
    public OnTagClickListener listener;
    public List<CategoryBean> categories;

    public TagsImgAdapter(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is not reached before categories
        // is assigned.
        return categories == null ? 0 : categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a TagsImgHolder.
        final TagsImgHolder viewHolder = (TagsImgHolder) holder;
        CategoryBean category = categories.get(position);
        // A null entry skips binding, and the holder keeps whatever views it was last bound with.
        if (category != null) {
            String title = LanguageUtils.isTraditional() ? ChineseConverter.toTraditional(category.name) : ChineseConverter.toSimplified(category.name);
            viewHolder.nameView.setText(title);
            String cover = category.cover;
            Glide.with(DDApplication.instance)
                    .load(cover)
                    .centerCrop()
                    .into(viewHolder.coverView);
            viewHolder.hotLayout.setOnClickListener(new DialogClickListener(this, category, 4));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsImgHolder(ViewInflater.inflate(parent,R.layout.item_tag_img, parent, false));
    }

    public interface OnTagClickListener {

    }
}
