package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garsatra.books.DDApplication;

public class ClipboardHelper {

    /** The clipboard's text, "" when it holds none. */
    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) DDApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** The clipboard holds a "dev_copy_qz_" restore code, the form BookshelfPresenter.syncFromServer sends. */
    public static boolean isCopyPending() {
        return getClipboardText().startsWith("dev_copy_qz_");
    }
}
