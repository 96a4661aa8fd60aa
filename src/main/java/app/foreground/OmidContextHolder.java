/*
 * Holds one shared application Context in a static instance, for other code to set and read.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.content.Context;

public class OmidContextHolder {

    public Context appContext;

    @SuppressLint("StaticFieldLeak")
    public static OmidContextHolder instance = new OmidContextHolder();

}
