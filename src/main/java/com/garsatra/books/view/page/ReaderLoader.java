/*
 * Turns chapter text into laid-out pages, draws the current page into a bitmap and moves the
 * reading place forward and back through the book. The page view supplies its size through
 * prepareDisplay; layout, drawing and paging all read that size and the paints built from
 * ReadPageConfig. Crossing a chapter boundary goes through openChapter and parseCurChapter, which
 * load the new chapter and then report the chapter, the chapter count and the page to the
 * Callback. Every chapter the class lays out gets at least one page, so curPage never sees an
 * empty list.
 */
package com.garsatra.books.view.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.view.page.anima.PageAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.device.BatteryUtils;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Lays a chapter's text out into pages and keeps the reading place (chapter and page). A chapter's
 * text is split into paragraphs on '\n', blank ones dropped, each wrapped by measured width with
 * the configured size and boldness, and the lines packed into pages of
 * height / (text size x line spacing). Subclasses supply the chapter list and the text.
 */
public abstract class ReaderLoader {

    public interface Callback {
        List<BookChapterBean> getChapterList();

        void onChapterChange(int pos);

        /** The count is the book's chapter count (the chapter seek bar). */
        void onPageCountChange(int count);

        void onPageChange(int chapter, int page, boolean isScrollDown, List<String> pageData, boolean showAddShelfTip);

        void hideLoad();

        void showLoad();

        void onCategoryFinish(List<BookChapterBean> chapters);
    }

    private static final String NETWORK_ERROR = "网络连接不可用";
    /** Page position meaning "the last page", used when turning back into a chapter. */
    private static final int LAST_PAGE = Integer.MAX_VALUE;

    protected final GarsaTraPage mPageView;
    public RecommendBook book;
    public Callback callback;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public boolean isChapterListPrepare;
    public int mCurChapterPos;
    private int mCurPagePos;
    private TxtChapter mCurChapter;
    /** Set when paging (not a jump) moved into another chapter; reported once with the page. */
    private boolean mChapterTurned;
    /**
     * Index of the highlighted paragraph within the current page, counted by lines ending in '\n'.
     * -1 means none; page changes and refreshUi reset it.
     */
    private int mReadAloudParagraph = -1;
    /**
     * -1 until the first updateBattery call; drawPage draws it as an empty battery.
     */
    private int mBatteryLevel = -1;
    /**
     * Set by closeBook; makes parseCurChapter return without loading.
     */
    private boolean mClosed;

    private final ReadPageConfig mConfig = ReadPageConfig.getInstance();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mReadAloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private float mTitleLineHeight;
    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mMarginWidth;
    private int mMarginHeight;
    /**
     * Text area inside the margins. It is zero until prepareDisplay runs, and until then layout
     * gives one empty page and drawPage only fills the background.
     */
    private int mVisibleWidth;
    private int mVisibleHeight;

    public ReaderLoader(GarsaTraPage page, RecommendBook book, Callback callback) {
        this.mPageView = page;
        this.book = book;
        this.callback = callback;
        this.mCurChapterPos = book.getDurChapter();
        this.mCurPagePos = book.getDurChapterPage();
        // A LOADING placeholder laid out before the view size is known still gets one empty page,
        // so curPage works from the start.
        this.mCurChapter = new TxtChapter(mCurChapterPos, "", null, TxtChapter.Status.LOADING);
        layout(mCurChapter);
        updatePaints();
    }

    public abstract boolean noChapterData(BookChapterBean chapter);

    /** The chapter's text, or null while it is not stored. */
    public abstract String getChapterContent(BookChapterBean chapter);

    public abstract void refreshChapterList();

    public abstract void updateChapter();

    static void subscribeChapter(ReaderLoader loader, int index, SingleEmitter<Object> emitter) {
        emitter.onSuccess(loader.loadChapter(index));
    }

    /** Lays out the loaded chapter (the current one, at index) again and emits its pages. */
    static void subscribeChapterPages(ReaderLoader loader, int index, SingleEmitter<Object> emitter) {
        loader.layout(loader.mCurChapter);
        emitter.onSuccess(loader.mCurChapter.pages);
    }

    /** Called by the page view once its size is known. */
    void prepareDisplay(int width, int height) {
        // False on the first call, when the width is still zero, so the page number saved in the
        // book is kept instead of a text offset.
        boolean keepPlace = mVisibleWidth > 0;
        float density = mPageView.getResources().getDisplayMetrics().density;
        mDisplayWidth = width;
        mDisplayHeight = height;
        // Margins are 16dp at each side and 32dp top and bottom: at density 2.0 a 1080x1920 view
        // leaves a 1016x1792 text area.
        mMarginWidth = (int) (16 * density);
        mMarginHeight = (int) (32 * density);
        mVisibleWidth = width - 2 * mMarginWidth;
        mVisibleHeight = height - 2 * mMarginHeight;
        relayout(keepPlace);
    }

    private void updatePaints() {
        DisplayMetrics dm = mPageView.getResources().getDisplayMetrics();
        // Text size is in sp, so it follows the font scale: 20sp at a scaled density of 2 gives
        // 40px, and with the default multiplier 1.5 a 60px line.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mConfig.getTextSize(), dm);
        int color = mConfig.getTextColor();
        mTextPaint.setTextSize(size);
        mTextPaint.setFakeBoldText(mConfig.getTextBold());
        mTextPaint.setColor(color);
        // The read-aloud paint copies the body paint, so the highlighted paragraph keeps its size
        // and weight and differs only in colour.
        mReadAloudPaint.set(mTextPaint);
        mReadAloudPaint.setColor(0xFF3F7FD0);
        mTitlePaint.setTextSize(size * 1.2f);
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setColor(color);
        mTipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mTipPaint.setColor(color);
        mTipPaint.setAlpha(160);
        mLineHeight = size * mConfig.getLineMultiplier();
        mTitleLineHeight = mTitlePaint.getTextSize() * mConfig.getLineMultiplier();
    }

    private TxtChapter loadChapter(int pos) {
        BookChapterBean bean = callback.getChapterList().get(pos);
        // noChapterData is asked first, so getChapterContent is not called for a chapter without
        // data. A null text becomes LOADING when a network is available, and ERROR with a fixed
        // message when not.
        String text = noChapterData(bean) ? null : getChapterContent(bean);
        TxtChapter chapter;
        if (text != null) {
            chapter = new TxtChapter(pos, bean.getDurChapterName(), text, TxtChapter.Status.FINISH);
        } else if (BatteryUtils.isNetworkAvailable()) {
            chapter = new TxtChapter(pos, bean.getDurChapterName(), null, TxtChapter.Status.LOADING);
        } else {
            chapter = new TxtChapter(pos, bean.getDurChapterName(), null, TxtChapter.Status.ERROR);
            chapter.msg = NETWORK_ERROR;
        }
        layout(chapter);
        return chapter;
    }

    private List<String> wrap(String text, Paint paint) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // breakText gives how many characters fit in the text width. Forcing at least one
            // keeps the loop moving when a single character is wider than the area, where a count
            // of zero would never end. An empty string gives no lines.
            int count = Math.max(1, paint.breakText(text, start, text.length(), true, mVisibleWidth, null));
            lines.add(text.substring(start, start + count));
            start += count;
        }
        return lines;
    }

    private void layout(TxtChapter chapter) {
        chapter.pages.clear();
        TxtChapter.TxtPage page = new TxtChapter.TxtPage(chapter, 0, 0);
        // Unloaded chapters, and any chapter laid out before the view has a size, get one empty
        // page so curPage and the page count stay valid.
        if (chapter.getStatus() != TxtChapter.Status.FINISH || mVisibleWidth <= 0) {
            chapter.pages.add(page);
            return;
        }
        // The title takes the top of the first page.
        float used = wrap(chapter.title, mTitlePaint).size() * mTitleLineHeight;
        int offset = 0;
        // Offsets count characters of the text after '\r' is removed; each paragraph adds one for
        // the '\n' that split dropped. Trailing empty lines vanish in split, and blank paragraphs
        // (spaces or U+3000 only) are skipped but still advance the offset.
        for (String paragraph : chapter.text.replace("\r", "").split("\n")) {
            int lineStart = offset;
            offset += paragraph.length() + 1;
            if (paragraph.replace('\u3000', ' ').trim().isEmpty()) {
                continue;
            }
            List<String> lines = wrap(paragraph, mTextPaint);
            for (int i = 0; i < lines.size(); i++) {
                // A page break comes when the next line would pass the bottom, but never on an
                // empty page, so each page holds at least one line. With a 60px line and 1792px of
                // height a page holds 29 lines (1740px); the first page also holds the title.
                if (used + mLineHeight > mVisibleHeight && !page.lines.isEmpty()) {
                    chapter.pages.add(page);
                    // The new page starts at lineStart, the offset of the line about to be placed,
                    // which relayout uses to find the page again.
                    page = new TxtChapter.TxtPage(chapter, chapter.pages.size(), lineStart);
                    used = 0;
                }
                String line = lines.get(i);
                // A paragraph's last line carries its '\n', so getContent gives the paragraphs back.
                page.lines.add(toTxtLine(i == lines.size() - 1 ? line + "\n" : line));
                lineStart += line.length();
                used += mLineHeight;
            }
        }
        chapter.pages.add(page);
    }

    private static TxtLine toTxtLine(String text) {
        List<TxtChar> chars = new ArrayList<>(text.length());
        for (int i = 0; i < text.length(); i++) {
            chars.add(new TxtChar(text.charAt(i)));
        }
        TxtLine line = new TxtLine();
        line.setCharsData(chars);
        return line;
    }

    /**
     * Only a loaded, laid-out chapter has a real page count; otherwise the position, LAST_PAGE
     * included, is kept for when the text arrives.
     */
    private void clampPage() {
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH && mVisibleWidth > 0) {
            mCurPagePos = Math.min(mCurPagePos, mCurChapter.pages.size() - 1);
        }
    }

    private void relayout(boolean keepPlace) {
        updatePaints();
        // Remembers the offset of the first character on screen, or -1 when there is no place to
        // keep, before the chapter is laid out again.
        int start = keepPlace && mCurChapter.getStatus() == TxtChapter.Status.FINISH ? curPage().start : -1;
        Single.create(new LoaderEmitter(this, mCurChapterPos, 1)).subscribe(pages -> {
            for (TxtChapter.TxtPage page : (List<TxtChapter.TxtPage>) pages) {
                // Keeps the last page starting at or before the saved offset: with pages at 0, 400
                // and 820 and a saved offset of 500, page 1 is chosen, so the text being read
                // stays on screen after a font change.
                if (start >= 0 && page.start <= start) {
                    mCurPagePos = page.position;
                }
            }
        });
        clampPage();
        mPageView.drawCurPage();
    }

    /** Draws the current page: text (or the chapter's status), chapter title, time, page and battery. */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mConfig.getBgColor());
        if (mVisibleWidth <= 0) {
            return;
        }
        // The chapter title sits in the top margin and the clock, page number and battery in the
        // bottom one, each centred there by half the tip text size.
        float tipBaseline = mMarginHeight / 2f + mTipPaint.getTextSize() / 2;
        canvas.drawText(mCurChapter.title, mMarginWidth, tipBaseline, mTipPaint);
        TxtChapter.TxtPage page = curPage();
        float top = mMarginHeight;
        if (mCurChapter.getStatus() != TxtChapter.Status.FINISH) {
            String status = getStatusText(mCurChapter.getStatus());
            canvas.drawText(status, (mDisplayWidth - mTextPaint.measureText(status)) / 2, mDisplayHeight / 2f, mTextPaint);
        } else {
            // Only the first page draws the title, matching the height layout reserved for it.
            if (page.position == 0) {
                for (String line : wrap(mCurChapter.title, mTitlePaint)) {
                    canvas.drawText(line, mMarginWidth, baseline(top, mTitleLineHeight, mTitlePaint), mTitlePaint);
                    top += mTitleLineHeight;
                }
            }
            // Counts paragraphs as readAloudStart does, by lines ending in '\n', so the stored
            // index picks the lines drawn in the read-aloud paint. A paragraph continued from the
            // previous page counts as 0.
            int paragraph = 0;
            for (TxtLine line : page.lines) {
                String text = line.getLineData();
                boolean end = text.endsWith("\n");
                Paint paint = paragraph == mReadAloudParagraph ? mReadAloudPaint : mTextPaint;
                canvas.drawText(end ? text.substring(0, text.length() - 1) : text, mMarginWidth, baseline(top, mLineHeight, paint), paint);
                top += mLineHeight;
                if (end) {
                    paragraph++;
                }
            }
        }
        float footer = mDisplayHeight - mMarginHeight / 2f;
        float footerBaseline = footer + mTipPaint.getTextSize() / 2;
        canvas.drawText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), mMarginWidth, footerBaseline, mTipPaint);
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH) {
            String pageText = (page.position + 1) + "/" + mCurChapter.pages.size();
            canvas.drawText(pageText, (mDisplayWidth - mTipPaint.measureText(pageText)) / 2, footerBaseline, mTipPaint);
        }
        // Battery: an outline with a cap, filled by the level.
        float bh = mTipPaint.getTextSize() * 0.8f;
        float bw = bh * 2;
        float right = mDisplayWidth - mMarginWidth - bh / 4;
        Paint battery = new Paint(mTipPaint);
        battery.setStyle(Paint.Style.STROKE);
        canvas.drawRect(right - bw, footer - bh / 2, right, footer + bh / 2, battery);
        battery.setStyle(Paint.Style.FILL);
        canvas.drawRect(right, footer - bh / 4, right + bh / 4, footer + bh / 4, battery);
        // The fill grows with the level: at 50 and a 40px-wide outline it covers 20px; the initial
        // -1 draws no fill.
        canvas.drawRect(right - bw, footer - bh / 2, right - bw + bw * Math.max(0, mBatteryLevel) / 100f, footer + bh / 2, battery);
    }

    private static float baseline(float top, float height, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the font's ascent-to-descent box in a line of the given height and returns the
        // baseline; ascent is negative, so subtracting it moves down from the box top.
        return top + (height - fm.descent + fm.ascent) / 2 - fm.ascent;
    }

    /** The page being shown; its txtChapter is the current chapter. */
    public TxtChapter.TxtPage curPage() {
        List<TxtChapter.TxtPage> pages = mCurChapter.pages;
        // Clamping lets mCurPagePos hold LAST_PAGE or an index from an older layout and still
        // yield a page.
        return pages.get(Math.max(0, Math.min(mCurPagePos, pages.size() - 1)));
    }

    public String getCurrentChapter() {
        return mCurChapter.title;
    }

    public TxtChapter.Status getPageStatus() {
        return mCurChapter.getStatus();
    }

    public String getStatusText(TxtChapter.Status status) {
        switch (status) {
            case LOADING:
                return "正在加载中…";
            case ERROR:
                return mCurChapter.msg == null ? "加载失败" : "加载失败：" + mCurChapter.msg;
            default:
                return "";
        }
    }

    /** The text of the page shown, one paragraph a line. */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH) {
            for (TxtLine line : curPage().lines) {
                content.append(line.getLineData());
            }
        }
        return content.toString();
    }

    /** The page's text from the paragraph being read aloud on. */
    public String getContentUnRead() {
        String[] paragraphs = getContent().split("\n");
        // With no paragraph being read (-1) this clamps to 0 and returns the whole page.
        int from = Math.max(0, Math.min(mReadAloudParagraph, paragraphs.length));
        return TextUtils.join("\n", Arrays.copyOfRange(paragraphs, from, paragraphs.length));
    }

    /**
     * Marks the paragraph read aloud: start is one past the end of that paragraph, counted in the
     * page's characters without line breaks (SpeechController's offset).
     */
    public void readAloudStart(int start) {
        String[] paragraphs = getContent().split("\n");
        int end = 0;
        mReadAloudParagraph = -1;
        for (int i = 0; i < paragraphs.length; i++) {
            end += paragraphs[i].length();
            // Picks the first paragraph whose running end reaches start - 1: with paragraphs of 10
            // and 20 characters, start 11 gives paragraph 0 and start 12 gives paragraph 1. A
            // start past every paragraph leaves -1, so nothing is highlighted.
            if (start - 1 <= end) {
                mReadAloudParagraph = i;
                break;
            }
        }
        mPageView.drawCurPage();
    }

    private void pageChanged(boolean isScrollDown) {
        mReadAloudParagraph = -1;
        List<String> pageData = new ArrayList<>();
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH) {
            for (TxtLine line : curPage().lines) {
                pageData.add(line.getLineData().replace("\n", ""));
            }
        }
        // The flag is cleared as it is read, so only the first page reported after crossing a
        // chapter passes it as showAddShelfTip.
        boolean turned = mChapterTurned;
        mChapterTurned = false;
        callback.onPageChange(mCurChapterPos, mCurPagePos, isScrollDown, pageData, turned);
    }

    /** Moves to the next page, into the next chapter at a chapter's end; false at the book's end. */
    boolean next() {
        // Uses curPage's clamped position rather than mCurPagePos, so a LAST_PAGE value still
        // compares correctly. A chapter that is not FINISH is passed over to the next one.
        int page = curPage().position;
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH && page < mCurChapter.pages.size() - 1) {
            mCurPagePos = page + 1;
            pageChanged(true);
            return true;
        }
        if (mCurChapterPos + 1 >= callback.getChapterList().size()) {
            return false;
        }
        mCurChapterPos++;
        mCurPagePos = 0;
        mChapterTurned = true;
        openChapter();
        return true;
    }

    boolean prev() {
        int page = curPage().position;
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH && page > 0) {
            mCurPagePos = page - 1;
            pageChanged(false);
            return true;
        }
        if (mCurChapterPos <= 0 || callback.getChapterList().isEmpty()) {
            return false;
        }
        mCurChapterPos--;
        // Entering the earlier chapter at LAST_PAGE shows its end once that chapter is laid out.
        mCurPagePos = LAST_PAGE;
        mChapterTurned = true;
        openChapter();
        return true;
    }

    private void openChapter() {
        parseCurChapter();
        parsePrevChapter();
        parseNextChapter();
    }

    /** Reads and lays out the current chapter, reports it and shows it. */
    public void parseCurChapter() {
        if (mClosed || mCurChapterPos >= callback.getChapterList().size()) {
            return;
        }
        // The subscriber replaces mCurChapter with the emitted chapter; the clamp, callbacks and
        // redraw below read that field.
        Single.create(new LoaderEmitter(this, mCurChapterPos, 0)).subscribe(chapter -> mCurChapter = (TxtChapter) chapter);
        clampPage();
        callback.onChapterChange(mCurChapterPos);
        callback.onPageCountChange(callback.getChapterList().size());
        mPageView.drawCurPage();
        pageChanged(true);
    }

    /** Hook for the chapter before the current one; its text is read when it is turned to. */
    public void parsePrevChapter() {
    }

    /** Hook for the chapter after the current one; its text is read when it is turned to. */
    public void parseNextChapter() {
    }

    public void refreshCurChapter() {
        parseCurChapter();
    }

    /** Re-reads colours, size, boldness and spacing and lays the chapter out again in place. */
    public void refreshUi() {
        // The highlight index belongs to the old layout, so it is dropped before paragraphs can
        // move between pages.
        mReadAloudParagraph = -1;
        relayout(true);
    }

    public void setTextSize() {
        relayout(true);
    }

    public void setPageMode(PageAnimation.Mode mode) {
        mPageView.setPageMode(mode);
    }

    public void skipToNextPage() {
        mPageView.turnPage(true);
    }

    public void skipToPrePage() {
        mPageView.turnPage(false);
    }

    /** Shows the next page at once (read-aloud); false at the book's end. */
    public boolean noAnimationToNextPage() {
        // Unlike skipToNextPage, this moves the place directly and redraws without the page view's
        // turn.
        if (!next()) {
            return false;
        }
        mPageView.drawCurPage();
        return true;
    }

    public void skipNextChapter() {
        if (mCurChapterPos + 1 < callback.getChapterList().size()) {
            skipToChapter(mCurChapterPos + 1, 0);
        }
    }

    public void skipPreChapter() {
        if (mCurChapterPos > 0) {
            skipToChapter(mCurChapterPos - 1, 0);
        }
    }

    public void skipToChapter(int chapter, int page) {
        // Capped at the last chapter, or at 0 for an empty list, in which case nothing is opened.
        mCurChapterPos = Math.min(chapter, Math.max(0, callback.getChapterList().size() - 1));
        mCurPagePos = page;
        if (!callback.getChapterList().isEmpty()) {
            openChapter();
        }
    }

    /** False when the level is unchanged (nothing redrawn). */
    public boolean updateBattery(int level) {
        if (level == mBatteryLevel) {
            return false;
        }
        mBatteryLevel = level;
        mPageView.drawCurPage();
        return true;
    }

    public void updateTime() {
        // Redraws so the footer clock shows the current minute.
        mPageView.drawCurPage();
    }

    /** The chapter list could not be had: an unloaded current chapter shows the error. */
    public void durChapterError(String msg) {
        if (mCurChapter.getStatus() == TxtChapter.Status.FINISH) {
            return;
        }
        mCurChapter.setStatus(TxtChapter.Status.ERROR);
        mCurChapter.msg = msg;
        callback.onChapterChange(mCurChapterPos);
        callback.onPageCountChange(callback.getChapterList().size());
        mPageView.drawCurPage();
    }

    public void closeBook() {
        mClosed = true;
        // A disposed CompositeDisposable disposes anything added later at once, so no new tracked
        // work outlives this call.
        compositeDisposable.dispose();
    }
}
