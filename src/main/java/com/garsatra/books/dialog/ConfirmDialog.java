/*
 * Generic two-button confirmation dialog that inflates dialog_conform and exposes the title,
 * description, cancel and confirm views as public fields. It sets no text and no listeners, so the
 * caller supplies both.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;

public class ConfirmDialog extends BaseDialog {

    public TextView titleText;
    public TextView descText;

    public View cancelButton;
    public View confirmButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conform;
    }

    @Override
    public void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel);
        confirmButton = view.findViewById(R.id.conform);
        titleText = view.findViewById(R.id.title);
        descText = view.findViewById(R.id.desc);
    }

    /**
     * Marker interface with no methods; this class does not reference it.
     */
    public static interface ConfirmCallback {

    }
}
