package com.garsatra.books.data;

import x1.j_2;
import x1.k_2;

/**
 * Shared holder, so the serializer object is built once and reused by every caller of toJson.
 */
public class GsonSwitcher {

    private static GsonSwitcher gsonSwitcher;
    private j_2 gson = new k_2().a();

    private GsonSwitcher() {
    }

    public static GsonSwitcher getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (gsonSwitcher == null) {
            synchronized (GsonSwitcher.class) {
                if (gsonSwitcher == null) {
                    gsonSwitcher = new GsonSwitcher();
                }
            }
        }
        return gsonSwitcher;
    }

    public String toJson(Object src) {
        return gson.g(src);
    }
}
