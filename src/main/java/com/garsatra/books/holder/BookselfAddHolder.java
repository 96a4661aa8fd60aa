/*
 * Holds the add button of the bookshelf's add-book cell; addView is null if the layout has no view
 * with id add.
 */
package com.garsatra.books.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

/**
 * 添加书架按钮的Holder
 */
public class BookselfAddHolder extends RecyclerView.ViewHolder {

    public View addView;

    public BookselfAddHolder(@NonNull View itemView) {
        super(itemView);
        addView = itemView.findViewById(R.id.add);
    }
}
