/*
 * Creates one TagView per string and arranges the tags in wrapping rows. onMeasure and onLayout
 * both call placeRows: measure uses it to get the height and the widest row, and layout uses it to
 * set each tag's bounds. Clicks are reported to the single listener field, which is read at click
 * time.
 */
package com.garsatra.books.view.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Lays out TagViews left to right in rows that wrap at the layout's width. A tap on a tag reports
 * its position and text.
 */
public class TagContainerLayout extends ViewGroup {

    public TagView.OnTagClickListener listener;
    /** Width of the widest row found by the last placeRows, padding included. */
    public int usedWidth;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    public void setTags(List<String> tags) {
        // Old tags are dropped first, so the positions reported to the listener are indexes into
        // the latest list.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // A final copy is needed because the lambdas cannot capture the changing loop
            // variable.
            final int position = i;
            final TagView tag = new TagView(getContext(), tags.get(i));
            tag.setOnClickListener(v -> {
                if (listener != null) listener.onTagClick(position, tag.getText().toString());
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) listener.onTagLongClick(position, tag.getText().toString());
                // Consumes the long press only when a listener exists. Without one, the long press
                // falls through and the ordinary click also fires.
                return listener != null;
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tags get unlimited height and are measured at their natural size before any row is
        // computed, because placeRows reads the measured sizes.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An unspecified width means there is no limit, so every tag stays in one row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
            ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = placeRows(width, false);
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeRows(r - l, true);
    }

    /** Walks the tags row by row within width, laying them out if place is set; returns the height used. */
    public int placeRows(int width, boolean place) {
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The test against the left padding keeps at least one tag in every row, so a tag
            // wider than the row is still placed. Example with width 300, no padding and a gap of
            // 8: tags of width 120, 120 and 120 sit at x 0 and 128, and the third wraps because
            // 256 + 120 > 300, giving usedWidth 248.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (place) child.layout(x, y, x + w, y + h);
            usedWidth = Math.max(usedWidth, x + w + getPaddingRight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no children this is just the top plus bottom padding, and usedWidth stays 0.
        return y + rowHeight + getPaddingBottom();
    }
}
