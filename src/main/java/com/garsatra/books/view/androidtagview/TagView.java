/*
 * A single-line TextView styled as a tag: 12sp grey text, 10dp by 3dp padding and a rounded light
 * outline.
 */
package com.garsatra.books.view.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One tag of a TagContainerLayout: its text in a rounded outline.
 */
public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        // Sizes scale with screen density. At density 2 the padding is 20px by 6px, the corner
        // radius 24px and the stroke 2px.
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(0xFF666666);
        setPadding((int) (10 * density), (int) (3 * density), (int) (10 * density), (int) (3 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setStroke((int) density, 0xFFCCCCCC);
        setBackground(background);
    }

    /**
     * TagContainerLayout calls onTagClick and onTagLongClick.
     */
    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
