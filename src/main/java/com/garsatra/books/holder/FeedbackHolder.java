/*
 * Holds one feedback row's text and layout, using the same tv_error and error_item_layout ids as
 * ErrorHolder but without the radio image.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class FeedbackHolder extends RecyclerView.ViewHolder {
    public TextView errorView;
    public View layout;

    public FeedbackHolder(View view) {
        super(view);
        this.errorView = view.findViewById(R.id.tv_error);
        layout = view.findViewById(R.id.error_item_layout);
    }
}
