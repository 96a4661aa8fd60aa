/*
 * Backs the reading-history screen in two roles. As a Single source, subscribe loads the saved
 * histories into the activity and emits true. As the delete dialog's callback, onConfirm empties
 * that history both in storage and on screen.
 */
package app.ui;

import android.view.View;

import com.garsatra.books.activity.ReadHistoryActivity;

import java.util.Objects;

import com.garsatra.books.dialog.DeleteBookDialog;
import app.util.ThreadUtil;
import app.util.AppConfig;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ReadHistoryCallback implements SingleOnSubscribe, DeleteBookDialog.DeleteBookCallback {
    public final ReadHistoryActivity activity;

    public ReadHistoryCallback(ReadHistoryActivity readHistoryActivity) {
        this.activity = readHistoryActivity;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ReadHistoryActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The field is replaced on whichever thread subscribes. The emitted true only signals that
        // loading finished, so observers read the data from activity.histories.
        activity.histories = AppConfig.loadHistories();
        emitter.onSuccess(true);
    }

    @Override
    public void onConfirm() {
        ReadHistoryActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The list is cleared and the empty view shown right after ClearHistoryTask is handed to
        // ThreadUtil.
        ThreadUtil.execute(ClearHistoryTask.INSTANCE);
        // The in-memory list, adapter and empty view are updated at once, without waiting for
        // ClearHistoryTask to finish.
        activity.histories.clear();
        activity.historyAdapter.notifyDataSetChanged();
        activity.binding.emptyView.setVisibility(View.VISIBLE);
    }
}
