/*
 * Holds a classic book row's name, score, cover, short info, word count and outer layout, looked
 * up once when the holder is made. Each typed field must match its widget type in the layout or
 * construction throws ClassCastException, and a missing id leaves its field null.
 */
package com.garsatra.books.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddyd.nbsdbxyh.R;

public class ClassicHolder extends RecyclerView.ViewHolder {
    public View layout;
    public TextView nameView;
    public TextView scoreView;
    public ImageView coverView;
    public TextView shortInfoView;
    public TextView wordsCountView;

    public ClassicHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tv_name);
        this.scoreView = view.findViewById(R.id.tv_score);
        this.coverView = view.findViewById(R.id.cover);
        this.shortInfoView = view.findViewById(R.id.tv_shortInfo);
        this.wordsCountView = view.findViewById(R.id.tv_words_count);
        this.layout = view.findViewById(R.id.classic_layout);
    }
}
