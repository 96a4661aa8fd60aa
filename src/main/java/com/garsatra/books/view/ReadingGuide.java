/*
 * Shows a reading guide overlay inflated through view binding and reports a tap on its layout to a
 * single Callback. The click listener on binding.layout is attached only when setListener runs, so
 * until then taps on it do nothing. The static handleGuideClick lets outside code drive the same
 * path with a given guide.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garsatra.books.databinding.LayoutReadGuideBinding;

public class ReadingGuide extends FrameLayout {

    private LayoutReadGuideBinding binding;
    private Callback callback;

    public ReadingGuide(Context context) {
        super(context);
        // Attaching to the parent adds the guide's views under this FrameLayout; each constructor
        // inflates before anything uses binding.
        binding = LayoutReadGuideBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init(context);
    }

    public ReadingGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutReadGuideBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init(context);
    }

    public ReadingGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutReadGuideBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init(context);
    }

    private void init(Context context) {
    }

    public void setListener(final Callback callback) {
        this.callback = callback;
        // Calling setListener again replaces the stored callback and re-attaches the click
        // listener, which reads the field when the click happens.
        bindView();
    }

    private void bindView() {
        binding.layout.setOnClickListener(view -> handleClick(view));
    }

    private void handleClick(View view) {
        // A null callback, for example after setListener(null), turns the tap into a no-op.
        if (callback != null) {
            callback.onGuideClick();
        }
    }

    public static void handleGuideClick(ReadingGuide guide, View view) { guide.handleClick(view); }

    public interface Callback {
        void onGuideClick();
    }
}
