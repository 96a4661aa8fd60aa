/*
 * Reader page view that shows a chapter name, the current chapter text, a top image with a title
 * and a continue-reading control. It also exposes a container through getNativeContainer for
 * callers to fill. Every constructor chains to the three-argument form, which inflates
 * layout_center_page once and caches its views. The setters then style and fill those cached
 * views.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;

/**
 * 中间页面
 */
public class CenterPageView extends RelativeLayout {
    private View layoutContent;
    private TextView tvCenterTitle;
    private TextView tvChapterName;
    private TextView tvCurrChapter;
    private ImageView topImg;
    private TextView tvContinueRead;
    private FrameLayout nativeContainer;

    public FrameLayout getNativeContainer() {
        return nativeContainer;
    }

    public CenterPageView(Context context) {
        this(context, null);
    }

    public CenterPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_center_page, this);
        layoutContent = view.findViewById(R.id.background);
        tvCenterTitle = view.findViewById(R.id.center_title);
        tvChapterName = view.findViewById(R.id.chapterName);
        tvCurrChapter = view.findViewById(R.id.currentChapter);
        topImg = view.findViewById(R.id.top_img);
        tvContinueRead = view.findViewById(R.id.continueRead);
        nativeContainer = view.findViewById(R.id.nativeContainer);
    }

    public void setCenterBackground(Drawable drawable) {
        layoutContent.setBackground(drawable);
    }

    public void setChapterTitleAndCurrChapter(String chapterName, String currChapter) {
        tvChapterName.setText(chapterName);
        tvCurrChapter.setText(currChapter);
    }

    public void setOnContinueClickListener(OnClickListener onClickListener) {
        tvContinueRead.setOnClickListener(onClickListener);
    }

    /**
     * The top image and the center title are shown or hidden together; GONE also frees the space
     * they take in the layout.
     */
    public void showTop(boolean isShow) {
        topImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvCenterTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the three text views change color; the top image and the continue-reading control keep
     * their styling.
     */
    public void updateTextColor(int textColor) {
        tvCurrChapter.setTextColor(textColor);
        tvChapterName.setTextColor(textColor);
        tvCenterTitle.setTextColor(textColor);
    }
}
