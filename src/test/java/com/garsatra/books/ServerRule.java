package com.garsatra.books;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import bookserver.BookServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the book server stand-in on a free port and points the app's requests at it. */
public class ServerRule extends ExternalResource {
    public BookServer server;

    @Override
    protected void before() throws Throwable {
        server = BookServer.start(0);
        System.setProperty("books.api.url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("books.api.url");
    }

    /** Runs the main looper until the condition holds: requests run on RxJava's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
