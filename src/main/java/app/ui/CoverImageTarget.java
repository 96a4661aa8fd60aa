/*
 * Glide target that blurs the loaded bitmap with stackBlur at radius 10 and puts the result in the
 * book info screen's coverView. When the resource arrives as null, the splash background drawable
 * is decoded and blurred instead. onLoadCleared does nothing, so the view keeps whatever bitmap it
 * last received.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.BlurHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsatra.books.activity.BookInfoActivity;
import com.ddyd.nbsdbxyh.R;

import java.util.Objects;

public class CoverImageTarget extends CustomTarget<Bitmap> {
    public final BookInfoActivity activity;

    public CoverImageTarget(BookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        BookInfoActivity activity = this.activity;
        // Throws NullPointerException here if the target was built with a null activity, before
        // any decoding or blurring work starts.
        Objects.requireNonNull(activity);
        if (resource == null) {
            Bitmap bitmap = BlurHelper.stackBlur(BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.ic_bg_splash), 10);
            activity.binding.coverView.setImageBitmap(bitmap);
        } else {
            Bitmap bitmap = BlurHelper.stackBlur(resource, 10);
            activity.binding.coverView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
