/*
 * Builds a settings row from item_setting with a title, a description, a right-hand text and a
 * right icon. init reads the four values from SettingItem XML attributes at construction, and the
 * public setters let code change them later. Each text setter skips a missing value (id 0 or a
 * null string) so the current text stays. Disabling the row greys only the title.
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

public class SettingItem extends RelativeLayout {

    public TextView titleTv;
    public TextView descTv;
    public TextView rightTv;
    public ImageView rightIv;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as root makes item_setting's views children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_setting, this);
        titleTv = findViewById(R.id.tv_title);
        descTv = findViewById(R.id.tv_desc);
        rightTv = findViewById(R.id.tv_right);
        rightIv = findViewById(R.id.iv_arrow);

        // Text ids default to 0 and are then skipped. The icon defaults to the arrow.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingItem, 0, 0);
        // If any setter throws, the exception is printed and dropped, and the later values stay
        // unset; finally recycles the TypedArray on every path.
        try {
            int title = typedArray.getResourceId(R.styleable.SettingItem_settingTitle, 0);
            int desc = typedArray.getResourceId(R.styleable.SettingItem_settingDesc, 0);
            int rightDesc = typedArray.getResourceId(R.styleable.SettingItem_settingRightDesc, 0);
            int rightIconId = typedArray.getResourceId(R.styleable.SettingItem_settingRightIcon, R.mipmap.ic_arrow);
            setTitle(title);
            setDesc(desc);
            // An int argument selects the resource-id overload, not the String one.
            setRightDesc(rightDesc);
            setRightIcon(rightIconId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setTitle(@StringRes int titleResId) {
        // setText with id 0 would throw a resource-not-found exception, so 0 means leave the
        // current title.
        if (titleResId == 0) {
            return;
        }
        titleTv.setText(titleResId);
    }

    public void setDesc(@StringRes int descResId) {
        if (descResId == 0) {
            return;
        }
        descTv.setText(descResId);
    }

    /**
     * 设置右边图标
     *
     * @param resId
     */
    public void setRightIcon(@DrawableRes int resId) {
        rightIv.setImageResource(resId);
    }

    public void setRightDesc(String str) {
        // Only null is skipped; an empty string still clears the right-hand text.
        if (str == null) {
            return;
        }
        rightTv.setText(str);
    }

    public void setRightDesc(@StringRes int titleResId) {
        if (titleResId == 0) {
            return;
        }
        rightTv.setText(titleResId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the disabled path sets a color; a later setEnabled(true) keeps the grey title.
        if (!enabled) {
            titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_disable));
        }
    }
}
