/*
 * A five-star rating control that asks for five 36dp cells, draws one shared star path scaled into
 * each cell and turns a touch position into a whole-star rating from 1 to 5. The listener hears of
 * a rating only when it differs from the current one.
 */
package com.garsatra.books.view.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars; touching the n-th star sets the rating to n, and a changed rating is
 * reported to the listener. The chosen stars are drawn filled and slightly enlarged.
 */
public class ScaleRatingBar extends View {

    public static final int NUM_STARS = 5;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    public final int starSize;
    public float rating;
    public OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) (36 * getResources().getDisplayMetrics().density);
        // Five-pointed star of outer radius 1 around the origin.
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 1 : 0.4;
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (r * Math.cos(angle));
            float y = (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five star cells plus padding; resolveSize gives way to an exact or smaller size
        // from the parent.
        setMeasuredDimension(
            resolveSize(NUM_STARS * starSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
            resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            // Stars below the rating are chosen: a rating of 3 fills stars 0, 1 and 2.
            boolean chosen = i < rating;
            // The radius uses the smaller of the cell and the star size, so a wide view does not
            // grow stars past 36dp.
            float radius = Math.min(cell, starSize) * (chosen ? 0.45f : 0.4f);
            paint.setColor(chosen ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.save();
            canvas.translate(getPaddingLeft() + cell * (i + 0.5f), centerY);
            canvas.scale(radius, radius);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        // Maps x to a 1-based star by ceiling: with 100px cells and no padding, x = 250 gives 3.
        // Clamping turns touches left of the first cell into 1, so touch never clears the rating.
        int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
        stars = Math.max(1, Math.min(NUM_STARS, stars));
        if (stars != rating) {
            rating = stars;
            invalidate();
            if (listener != null) listener.onRatingChange(this, rating);
        }
        // Every event, moves included, is consumed, so dragging along the row updates the rating
        // as it goes.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating);
    }
}
