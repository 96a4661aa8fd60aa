/*
 * Confirmation dialog for deleting a book. It inflates dialog_delete_book and binds four views;
 * setCallback wires cancel to MultiClickListener action 8 and delete to a DialogClickListener
 * carrying the callback with action 7. Neither button has a listener until setCallback runs, which
 * is why BookOperateClickListener calls it before show.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.MultiClickListener;
import listeners.DialogClickListener;

import com.ddyd.nbsdbxyh.R;

public class DeleteBookDialog extends BaseDialog {
    public TextView titleText;
    public TextView descText;

    public View cancelButton;
    public View deleteButton;

    public DeleteBookDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }

    @Override
    public void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel);
        deleteButton = view.findViewById(R.id.delete);
        titleText = view.findViewById(R.id.title);
        descText = view.findViewById(R.id.desc);
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public DeleteBookDialog setCallback(DeleteBookCallback callback) {
        cancelButton.setOnClickListener(new MultiClickListener(this, 8));
        deleteButton.setOnClickListener(new DialogClickListener(this, callback, 7));
        return this;
    }

    public interface DeleteBookCallback {
        void onConfirm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_book;
    }
}
