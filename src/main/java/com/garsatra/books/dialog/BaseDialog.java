/*
 * Base for the app's dialogs. The constructor inflates the layout named by getLayoutId and passes
 * the root to bindViews before setting it as the content view, then sizes the window to 280 dp
 * wide with wrapped height. Subclasses therefore have their views bound by the time their own
 * constructor body runs. dismiss hides the soft keyboard first when a text view holds focus.
 */
package com.garsatra.books.dialog;

import convert.ChineseConverter;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsatra.books.DDApplication;
import com.ddyd.nbsdbxyh.R;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context, int style, boolean flag) {
        super(context, style);
        // getLayoutId and bindViews run inside this super constructor, before any subclass field
        // initializers. A subclass field with an explicit initializer is therefore reassigned
        // after bindViews has set it.
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(inflate);
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            // flag true keeps the theme's window background; false replaces it with bg_dialog.
            if (!flag) {
                window.setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            // The width is fixed at 280 dp converted to pixels, and the height follows the
            // content.
            window.setLayout(ChineseConverter.dpToPx(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void dismiss() {
        View currentFocus = getCurrentFocus();
        // Only a focused TextView (EditText included) is handled. The keyboard is hidden through
        // that view's window token, which is done before super.dismiss takes the window down.
        if (currentFocus instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) DDApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        super.dismiss();
    }

    public abstract void bindViews(View view);

    public abstract int getLayoutId();
}
