/*
 * Forwards each log call to every listener in a shared array, and with no listeners set the call
 * does nothing. The static broadcaster is the single path: it reads the volatile array once per
 * call, so replacing the array swaps the whole set at once.
 */
package app.dispatch;

import java.util.ArrayList;

public final class LogDispatcher {

    public static volatile Listener[] listeners;

    public static final Listener broadcaster;

    static {
        Listener[] empty = new Listener[0];
        // allocated but never stored
        new ArrayList<>();
        listeners = empty;
        broadcaster = new Listener() {
            @Override
            public void log(String message, Object... args) {
                // The for-each reads the field once, so a call already looping keeps its old array
                // if another thread replaces it.
                for (Listener listener: listeners) {
                    listener.log(message, args);
                }
            }
        };
    }

    public static void log(String message, Object... args) {
        broadcaster.log(message, args);
    }

    public abstract static class Listener {

        public Listener() {
            // allocated but never stored
            new ThreadLocal<>();
        }

        public abstract void log(String message, Object... args);

    }

}
