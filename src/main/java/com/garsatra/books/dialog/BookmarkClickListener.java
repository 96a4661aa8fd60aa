/*
 * Handles the bookmark dialog's OK and delete buttons: it takes the dialog's current bookmark,
 * hands it to the BookmarkCallback, then closes the dialog.
 */
package com.garsatra.books.dialog;

import android.view.View;

import com.garsatra.books.bean.BookMark;

// action 0 serves the OK button, any other value the delete button
public final class BookmarkClickListener implements View.OnClickListener {
    public final int action;
    public final BookmarkDialog dialog;
    public final BookmarkDialog.BookmarkCallback callback;

    public BookmarkClickListener(BookmarkDialog dialog, BookmarkDialog.BookmarkCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BookMark bookMark = dialog.bookmark;
                // The edited text is written into the dialog's own BookMark before onSave, so the
                // callback receives that same mutated object.
                bookMark.setContent(dialog.contentEdit.getText().toString());
                callback.onSave(bookMark);
                dialog.dismiss();
                return;
            }
            default: {
                // Delete passes the bookmark as it is held; any unsaved edit in contentEdit is not
                // applied to it.
                callback.onDelete(dialog.bookmark);
                dialog.dismiss();
                return;
            }
        }
    }
}
