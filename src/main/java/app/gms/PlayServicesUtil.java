/*
 * Holds one process-wide boolean flag, starting false, read and set atomically.
 */
package app.gms;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayServicesUtil {
    public static final AtomicBoolean state = new AtomicBoolean(false);
}
