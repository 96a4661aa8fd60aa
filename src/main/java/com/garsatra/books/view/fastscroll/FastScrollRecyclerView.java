/*
 * Draws a thumb on the list's right edge, sized and placed from the scroll extent, range and
 * offset, and lets a drag on it scroll the list. onInterceptTouchEvent claims a touch that lands
 * on the thumb. onTouchEvent then maps the finger's height back to a scroll offset until the
 * finger lifts.
 */
package com.garsatra.books.view.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a thumb at its right edge that shows the scroll position and can be dragged
 * to move through a long list quickly.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public boolean dragging;
    /** Distance from the thumb's top to the finger while dragging. */
    public float grabOffset;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbPaint.setColor(0x66000000);
    }

    public int thumbHeight() {
        // Example: height 1000, extent 1000 and range 10000 give 100px, which is raised to the
        // 120px minimum at density 3. The max(1, …) guard covers an empty list's zero range.
        return Math.max((int) (40 * density), getHeight() * computeVerticalScrollExtent() / Math.max(1, computeVerticalScrollRange()));
    }

    /** Top of the thumb; -1 when the list fits and there is nothing to scroll. */
    public int thumbTop() {
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range <= 0) return -1;
        // The long cast keeps the product from overflowing an int. With height 1000, thumb 120,
        // offset 4500 and range 9000, the thumb top is 440.
        return (int) ((long) (getHeight() - thumbHeight()) * computeVerticalScrollOffset() / range);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int top = thumbTop();
        if (top >= 0) {
            canvas.drawRoundRect(getWidth() - 8 * density, top, getWidth() - 2 * density, top + thumbHeight(),
                3 * density, 3 * density, thumbPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int top = thumbTop();
            // The touch zone is the right 24dp strip, wider than the 6dp drawn thumb, and limited
            // to the thumb's vertical span.
            dragging = top >= 0 && e.getX() >= getWidth() - 24 * density && e.getY() >= top && e.getY() <= top + thumbHeight();
            if (dragging) {
                grabOffset = e.getY() - top;
                // Stops parents from taking over the drag, and returning true sends the rest of
                // the gesture to onTouchEvent.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) return super.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        } else {
            int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
            // Subtracting grabOffset keeps the grabbed point under the finger. Finger at 500 with
            // offset 60 over a travel of 880 gives 0.5, so the target is 4500; from offset 3000
            // that scrolls 1500.
            float fraction = (e.getY() - grabOffset) / Math.max(1, getHeight() - thumbHeight());
            fraction = Math.max(0f, Math.min(1f, fraction));
            scrollBy(0, (int) (fraction * range) - computeVerticalScrollOffset());
        }
        invalidate();
        return true;
    }
}
