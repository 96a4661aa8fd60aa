/*
 * Rating prompt. The base constructor inflates dialog_rating and binds the finger image, close
 * icon, text and ScaleRatingBar; this constructor then makes the window background transparent and
 * widens it to 300 dp. No listeners are set here, so the public views and the enabled flag are for
 * the caller.
 */
package com.garsatra.books.dialog;

import convert.ChineseConverter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatra.books.view.ratingbar.ScaleRatingBar;
import com.ddyd.nbsdbxyh.R;

// 评分Dialog
public class RatingDialog extends BaseDialog {

    public ImageView fingerImage;
    public ImageView closeButton;

    public TextView ratingUsText;

    public ScaleRatingBar ratingBar;

    public boolean enabled;


    public RatingDialog(Context context) {
        super(context, R.style.DialogTheme,false);
        // This runs after BaseDialog has set bg_dialog and the 280 dp width, so these later calls
        // replace both.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ChineseConverter.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void bindViews(View view) {
        fingerImage = view.findViewById(R.id.finger);
        closeButton = view.findViewById(R.id.iv_close);
        ratingUsText = view.findViewById(R.id.tv_rating_us);
        ratingBar = view.findViewById(R.id.ratingBar);
        setCanceledOnTouchOutside(false); // 点击外部不取消
    }
}
