package com.garsatra.books.view.page.anima;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A page turn from the old page to the new one, drawn by the mode: cover slides the top page off
 * (or the previous page back on), simulation folds it away with a shadow at the fold, scroll moves
 * both pages vertically, none switches at once.
 */
public class PageAnimation {

    /** In the order of BottomStyleSetting's page-mode buttons (ReadPageConfig.pageMode). */
    public enum Mode {
        COVER,
        SIMULATION,
        SCROLL,
        NONE;

        public static Mode getPageMode(int index) {
            return index >= 0 && index < values().length ? values()[index] : COVER;
        }
    }

    private final View view;
    private final Mode mode;
    private final Paint shadowPaint = new Paint();
    private ValueAnimator animator;
    private boolean next;
    private float progress;

    public PageAnimation(View view, Mode mode) {
        this.view = view;
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** Runs the turn towards the next (or previous) page and then calls onEnd. */
    public void start(boolean next, Runnable onEnd) {
        cancel();
        this.next = next;
        if (mode == Mode.NONE) {
            onEnd.run();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                onEnd.run();
            }
        });
        progress = 0f;
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.end();
        }
    }

    public boolean isRunning() {
        return animator != null;
    }

    public void draw(Canvas canvas, Bitmap oldPage, Bitmap newPage) {
        int w = view.getWidth();
        int h = view.getHeight();
        // The page on top moves; for "next" it is the old page leaving, for "previous" the new one
        // coming back.
        Bitmap under = next ? newPage : oldPage;
        Bitmap top = next ? oldPage : newPage;
        float shown = next ? 1f - progress : progress;
        switch (mode) {
            case SCROLL:
                float dy = next ? -progress * h : progress * h;
                canvas.drawBitmap(oldPage, 0, dy, null);
                canvas.drawBitmap(newPage, 0, next ? dy + h : dy - h, null);
                break;
            case SIMULATION:
                float fold = shown * w;
                canvas.drawBitmap(under, 0, 0, null);
                canvas.save();
                canvas.clipRect(0, 0, fold, h);
                canvas.drawBitmap(top, 0, 0, null);
                canvas.restore();
                drawShadow(canvas, fold, h, 60);
                break;
            default:
                float x = (shown - 1f) * w;
                canvas.drawBitmap(under, 0, 0, null);
                canvas.drawBitmap(top, x, 0, null);
                drawShadow(canvas, x + w, h, 20);
                break;
        }
    }

    private void drawShadow(Canvas canvas, float left, int h, int width) {
        shadowPaint.setShader(new LinearGradient(left, 0, left + width, 0, 0x66000000, 0, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + width, h, shadowPaint);
    }
}
