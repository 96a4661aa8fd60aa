package app.ui;

import app.util.HistoryDatabase;

/**
 * Holds no state, so the one shared INSTANCE can be posted any number of times.
 */
public final class PreloadTask implements Runnable {
    public static final PreloadTask INSTANCE = new PreloadTask();

    @Override
    public final void run() {
        HistoryDatabase.getInstance().bookDao.deleteAll();
    }
}
