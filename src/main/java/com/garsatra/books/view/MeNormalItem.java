/*
 * Builds a menu row from item_me with a title, a left icon and a right arrow. The values are read
 * from MeItem XML attributes at construction and can be changed later through the setters. init is
 * public and overridable, which MeSwitchItem uses to add a click handler after the views are
 * found; disabling the row greys the title.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ddyd.nbsdbxyh.R;

public class MeNormalItem extends RelativeLayout {

    public TextView titleTv;
    public ImageView leftIv;
    public ImageView rightIv;

    public MeNormalItem(Context context) {
        this(context, null);
    }

    public MeNormalItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeNormalItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as root adds item_me's views as children, which the following
        // findViewById calls rely on.
        LayoutInflater.from(context).inflate(R.layout.item_me, this);
        titleTv = findViewById(R.id.tv_title);
        leftIv = findViewById(R.id.iv_icon);
        rightIv = findViewById(R.id.iv_arrow);

        // An unset title gives 0 and is skipped. Unset icons fall back to the launcher icon and the
        // arrow.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MeItem, 0, 0);
        // An exception while reading attributes or applying resources is printed and swallowed, so
        // the row may be only partly filled. finally recycles the TypedArray on every path,
        // because it must not be used after recycle.
        try {
            int title = typedArray.getResourceId(R.styleable.MeItem_itemTitle, 0);
            int iconId = typedArray.getResourceId(R.styleable.MeItem_itemIcon, R.mipmap.ic_launcher);
            int arrowId = typedArray.getResourceId(R.styleable.MeItem_itemRightArrow, R.mipmap.ic_arrow);
            setTitle(title);
            setLeftIcon(iconId);
            setRightIcon(arrowId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only disabling sets a color; a later setEnabled(true) leaves the grey title until a
        // caller restores it.
        if (!enabled) {
            titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_disable));
        }
    }

    /**
     * 设置图标
     *
     * @param resId
     */
    public void setLeftIcon(@DrawableRes int resId) {
        leftIv.setImageResource(resId);
    }

    /**
     * 设置右边图标
     *
     * @param resId
     */
    public void setRightIcon(@DrawableRes int resId) {
        rightIv.setImageResource(resId);
    }

    public void setTitle(@StringRes int titleResId) {
        // setText with id 0 would throw a resource-not-found exception, so 0 means no title was
        // given and keeps whatever text the layout had.
        if (titleResId == 0) {
            return;
        }
        titleTv.setText(titleResId);
    }
}
