/*
 * Shows category names converted to simplified or traditional script per LanguageUtils. The
 * categories field is set from outside, and a null list gives zero rows. Each tap on the hot
 * layout goes to a MultiClickListener given this adapter, the CategoryBean and the constant 4.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.bean.CategoryBean;
import com.garsatra.books.holder.TagsHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.MultiClickListener;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter {
    public List<CategoryBean> categories;
    public OnTagClickListener listener;

    public TagsAdapter(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Empty because RecyclerView binds through the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_tag, parent, false);
        return new TagsHolder(view);
    }

    /**
     * Payloads are ignored, so each bind sets the name and the click listener again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        TagsHolder tagsHolder = (TagsHolder) holder;
        CategoryBean category = categories.get(position);
        if (category != null) {
            String categoryName;
            if (LanguageUtils.isSimplified()) {
                categoryName = ChineseConverter.toSimplified(category.name);
            } else {
                categoryName = ChineseConverter.toTraditional(category.name);
            }
            tagsHolder.nameView.setText(categoryName);
            tagsHolder.hotLayout.setOnClickListener(new MultiClickListener(this, category, 4));
        }
    }

    public interface OnTagClickListener {

    }
}
