/*
 * Lazily creates one shared instance that holds a default Gson, and toJson hands any object to
 * that Gson for serialization.
 */
package com.garsatra.books.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonSwitcher {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile GsonSwitcher gsonSwitcher;
    private Gson gson = new GsonBuilder().create();

    private GsonSwitcher() {
    }

    public static GsonSwitcher getInstance() {
        if (gsonSwitcher == null) {
            synchronized (GsonSwitcher.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (gsonSwitcher == null) {
                    gsonSwitcher = new GsonSwitcher();
                }
            }
        }
        return gsonSwitcher;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
