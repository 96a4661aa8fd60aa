/*
 * Renders a vertical list of category names. The row at selectedIndex is highlighted with the
 * selected text colour, bold type, a visible red line and the primary background, while the other
 * rows use normal styling. Names are shown converted to traditional or simplified Chinese to match
 * the app language, but the click listener receives the unconverted title along with its position.
 */
package com.garsatra.books.adapter;

import convert.ChineseConverter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LanguageUtils;

import com.garsatra.books.holder.CategoryRightHolder;
import com.ddyd.nbsdbxyh.R;

import ui.ViewInflater;

import listeners.ItemClickListener;

import java.util.List;

public class CategoryRightAdapter extends RecyclerView.Adapter {

    public CategoryRightListener listener;
    /**
     * Index of the highlighted row; a change shows only on rows bound after it.
     */
    public int selectedIndex = 0;

    /**
     * Null counts as an empty list in getItemCount.
     */
    public List<String> categories;

    public CategoryRightAdapter(CategoryRightListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryRightHolder(ViewInflater.inflate(parent, R.layout.item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        CategoryRightHolder itemHolder = (CategoryRightHolder) holder;
        String title = categories.get(position);
        // A null title returns early, so a recycled holder keeps the styling and text of its
        // previous row.
        if (title == null) return;

        Context context = itemHolder.nameView.getContext();

        if (position == selectedIndex) {
            itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_tab_selected));
            itemHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            itemHolder.redLineView.setVisibility(View.VISIBLE);
            itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            itemHolder.redLineView.setVisibility(View.INVISIBLE);
            itemHolder.nameView.setTypeface(Typeface.DEFAULT);
            itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_left_tag_text));
            itemHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.search_result_bg));
        }
        String displayTitle;
        if (LanguageUtils.isTraditional()) {
            displayTitle = ChineseConverter.toTraditional(title);
        } else {
            displayTitle = ChineseConverter.toSimplified(title);
        }
        itemHolder.nameView.setText(displayTitle);

        // Passes the original title, not displayTitle, so listeners see the stored name.
        itemHolder.layout.setOnClickListener(new ItemClickListener(this, position, title, 0));
    }

    public interface CategoryRightListener {
    }
}
