/*
 * Dialog offering to restore from a code found in preferences or on the clipboard. bindViews sets
 * fixed title and description texts and wires cancel and confirm through MultiClickListener and
 * SharedClickListener, both with action 10. checkAndShow decides whether a usable code exists,
 * stores it in content and shows the dialog. RestoreSubscriber later uses tag and callback when
 * handling the reply.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.prefs.PrefsHelper;
import app.util.AppLinkHelper;
import app.util.ClipboardHelper;
import app.util.DeviceInfo;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;

import com.ddyd.nbsdbxyh.R;

/**
 * 恢复Dialog
 */
public class RestoreDialog extends BaseDialog {
    public TextView titleText;
    public TextView descText;

    public TextView cancelButton;
    public TextView confirmButton;

    public String tag;

    public String content;

    public RestoreCallback callback;

    public RestoreDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme,false);

        // tag is assigned after super(), so it is still null while bindViews runs.
        tag = RestoreDialog.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conform;
    }

    @Override
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.title);
        descText = view.findViewById(R.id.desc);
        cancelButton = view.findViewById(R.id.cancel);
        confirmButton = view.findViewById(R.id.conform);
        titleText.setText(getContext().getString(R.string.huifutite));
        descText.setText(getContext().getString(R.string.huifudesc));
        cancelButton.setOnClickListener(new MultiClickListener(this, 10));
        confirmButton.setOnClickListener(new SharedClickListener(this, 10));
    }

    /**
     * Returns true only when the dialog was shown. A stored status of "-1" returns false at once;
     * an empty status falls back to the clipboard text parsed by parseDevCopyCode; any other
     * status is used directly as the code. The code is then rejected when it is empty or equals
     * this device's UUID.
     */
    public boolean checkAndShow() {

        String syncStatus = PrefsHelper.getSyncStatus();
        // RestoreSubscriber writes "-1" after a successful restore, so from then on this check
        // returns false.
        if (syncStatus.equals("-1")) {
            return false;
        }
        String clipboardText = "";
        if (syncStatus.isEmpty()) {
            clipboardText = ClipboardHelper.getClipboardText();
            clipboardText = AppLinkHelper.INSTANCE.parseDevCopyCode(clipboardText);
        }
        if (!syncStatus.isEmpty()) {
            clipboardText = syncStatus;
        }
        // Comparing with the device UUID keeps the dialog from offering this device's own code.
        if (clipboardText.isEmpty() || clipboardText.equals(DeviceInfo.getDeviceUuid())) {
            return false;
        }
        content = clipboardText;
        show();
        return true;
    }


    public static interface RestoreCallback {

    }
}
