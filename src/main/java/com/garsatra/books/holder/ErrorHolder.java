package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class ErrorHolder extends RecyclerView.ViewHolder {
    public ImageView radioButton;
    public TextView errorView;
    public View layout;

    public ErrorHolder(View view) {
        super(view);
        this.errorView = view.findViewById(R.id.tv_error);
        // radioBtn is taken as an ImageView, so in the layout it must be an ImageView, not a
        // RadioButton.
        this.radioButton = view.findViewById(R.id.radioBtn);
        this.layout = view.findViewById(R.id.error_item_layout);
    }
}
