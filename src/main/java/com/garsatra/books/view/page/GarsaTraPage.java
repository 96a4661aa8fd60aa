/*
 * Renders a book page from two full-size bitmaps and turns pages from touch. The loader draws into
 * mPageBitmap, and a turn swaps the buffers so the page being left stays in mOldBitmap while the
 * animation draws both. When ReadPageConfig allows it, side taps and flings call turnPage; center
 * taps and long presses go to the TouchListener. Nothing is drawn until a non-zero size has
 * created the bitmaps and a loader exists.
 */
package com.garsatra.books.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garsatra.books.activity.LastPageActivity;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.view.page.anima.PageAnimation;

/**
 * The reading page: draws the loader's current page and turns pages on a tap at the sides or a
 * swipe (vertical in scroll mode), with the animation of the chosen page mode. A tap in the
 * middle goes to the TouchListener.
 */
public class GarsaTraPage extends View {

    public interface TouchListener {
        void center();

        void onLongPress();

        void onTouch();

        void onTouchClearCursor();
    }

    private ReaderLoader mPageLoader;
    private TouchListener mTouchListener;
    private PageAnimation mAnimation;
    /** The page shown, and the page turned away from while the animation runs. */
    private Bitmap mPageBitmap;
    private Bitmap mOldBitmap;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;

    public GarsaTraPage(Context context) {
        this(context, null);
    }

    public GarsaTraPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new Gestures());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The animation mode is read from ReadPageConfig only once, here; later changes need
        // setPageMode.
        mAnimation = new PageAnimation(this, PageAnimation.Mode.getPageMode(ReadPageConfig.getInstance().getPageMode()));
        setBgColor();
    }

    /** Runs after a size change: lays the page out for the new size and draws it. */
    static void runPageTask(GarsaTraPage page) {
        // Without a loader, or before the first size is known, layout is skipped, but drawCurPage
        // still invalidates.
        if (page.mPageLoader != null && page.getWidth() > 0) {
            page.mPageLoader.prepareDisplay(page.getWidth(), page.getHeight());
        }
        page.drawCurPage();
    }

    public ReaderLoader getPageLoader(Activity activity, RecommendBook book, ReaderLoader.Callback callback) {
        // The check compares object identity, so passing a different RecommendBook object for the
        // same book still closes and rebuilds the loader.
        if (mPageLoader == null || mPageLoader.book != book) {
            if (mPageLoader != null) {
                mPageLoader.closeBook();
            }
            mPageLoader = new WebReaderLoader(this, book, callback);
            // Posting runs the ChapterRunnable later on the UI thread, after the current call
            // returns.
            post(new ChapterRunnable(this, 1));
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.mTouchListener = touchListener;
    }

    public void setBgColor() {
        setBackgroundColor(ReadPageConfig.getInstance().getBgColor());
    }

    public void setPageMode(PageAnimation.Mode mode) {
        mAnimation.cancel();
        mAnimation = new PageAnimation(this, mode);
    }

    /** True while a page turn is animating. */
    public boolean isRunning() {
        return mAnimation.isRunning();
    }

    void drawCurPage() {
        if (mPageLoader != null && mPageBitmap != null) {
            mPageLoader.drawPage(mPageBitmap);
        }
        invalidate();
    }

    /** Turns to the next (or previous) page with the page animation; past the book's end it opens the end-of-book page. */
    void turnPage(boolean next) {
        if (mPageLoader == null) {
            return;
        }
        mAnimation.cancel();
        // Swapping before next() or prev() makes drawCurPage paint the new page into the spare
        // buffer, while the page on screen stays in mOldBitmap for the animation.
        swapBitmaps();
        if (next ? mPageLoader.next() : mPageLoader.prev()) {
            drawCurPage();
            mAnimation.start(next, this::invalidate);
        } else {
            // When the loader cannot move, swapping back restores the page on screen and no
            // animation starts.
            swapBitmaps();
            if (next && mPageLoader.getPageStatus() == TxtChapter.Status.FINISH) {
                getContext().startActivity(new Intent(getContext(), LastPageActivity.class).putExtra("title", mPageLoader.book.bookName));
            }
        }
    }

    private void swapBitmaps() {
        Bitmap page = mPageBitmap;
        mPageBitmap = mOldBitmap;
        mOldBitmap = page;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Each ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080 by 1920 view needs about
            // 8.3 MB per buffer. The size guard avoids createBitmap failing on zero dimensions.
            mPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mOldBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            post(new ChapterRunnable(this, 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageBitmap == null || mPageLoader == null) {
            return;
        }
        if (mAnimation.isRunning()) {
            mAnimation.draw(canvas, mOldBitmap, mPageBitmap);
        } else {
            canvas.drawBitmap(mPageBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mTouchListener != null) {
            mTouchListener.onTouch();
        }
        // onDown in Gestures returns true, so the detector reports the down event as handled and
        // this view keeps receiving the rest of the gesture.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float w = getWidth();
            float h = getHeight();
            if (mTouchListener != null) {
                mTouchListener.onTouchClearCursor();
            }
            // The center region is the middle third on both axes; on a 1080 by 1920 view that is x
            // between 360 and 720 and y between 640 and 1280. Elsewhere, the side of the vertical
            // midline picks the direction, so a tap at x 900 turns forward and a tap at x 100
            // turns back.
            if (e.getX() > w / 3 && e.getX() < w * 2 / 3 && e.getY() > h / 3 && e.getY() < h * 2 / 3) {
                if (mTouchListener != null) {
                    mTouchListener.center();
                }
            } else if (ReadPageConfig.getInstance().getCanClickTurn()) {
                turnPage(e.getX() > w / 2);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mTouchListener != null) {
                mTouchListener.onLongPress();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // e1 can be null when the detector lacks the down event. Flings share the click-turn
            // setting with taps.
            if (e1 == null || !ReadPageConfig.getInstance().getCanClickTurn()) {
                return false;
            }
            boolean vertical = mAnimation.getMode() == PageAnimation.Mode.SCROLL;
            // Scroll mode reads vertical travel and other modes read horizontal travel. A swipe
            // from x 800 to 200 gives -600, which is past the slop, and turns forward.
            float distance = vertical ? e2.getY() - e1.getY() : e2.getX() - e1.getX();
            if (Math.abs(distance) < mTouchSlop) {
                return false;
            }
            turnPage(distance < 0);
            return true;
        }
    }
}
