/*
 * Holds the reading activity and the last chapter index that the cache dialog's click listeners
 * receive. It declares no methods of its own.
 */
package app.ui;

import com.garsatra.books.dialog.CacheDialog;

import com.garsatra.books.activity.ReadActivity;

public class CacheChapterCallback implements CacheDialog.CacheCallback {
    public final ReadActivity activity;
    public final int lastIndex;

    public CacheChapterCallback(ReadActivity activity, int lastIndex) {
        this.activity = activity;
        this.lastIndex = lastIndex;
    }
}
