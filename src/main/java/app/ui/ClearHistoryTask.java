/*
 * Deletes all rows through the history database's book DAO when run. One shared INSTANCE is
 * reused.
 */
package app.ui;

import app.util.HistoryDatabase;

public final class ClearHistoryTask implements Runnable {
    public static final ClearHistoryTask INSTANCE = new ClearHistoryTask();

    @Override
    public final void run() {
        HistoryDatabase.getInstance().bookDao.deleteAll();
    }
}
