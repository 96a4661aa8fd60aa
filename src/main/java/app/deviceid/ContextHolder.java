/*
 * Keeps a Context reference in a public field for later use.
 */
package app.deviceid;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
