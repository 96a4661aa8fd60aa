/*
 * Keeps the Context passed to its constructor and nothing else.
 */
package app.toast;

import android.content.Context;

public class ToastHolder {
    public final Context context;

    public ToastHolder(Context context) {
        this.context = context;
    }
}
