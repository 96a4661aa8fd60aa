/*
 * Handles the bookmark dialog's chapter name and save button. The chapter name jumps to the
 * bookmark's chapter and page, and save stores the edited content the same way as
 * BookmarkClickListener's OK branch; both dismiss the dialog afterwards.
 */
package com.garsatra.books.dialog;

import android.view.View;

import com.garsatra.books.bean.BookMark;

// action 0 serves the chapter name, any other value the save button
public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int action;
    public final BookmarkDialog dialog;
    public final BookmarkDialog.BookmarkCallback callback;

    public BookmarkItemClickListener(BookmarkDialog dialog, BookmarkDialog.BookmarkCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The indexes come straight from the bookmark. The callback runs before dismiss,
                // while the dialog is still showing.
                callback.onJumpToPage(dialog.bookmark.getChapterIndex(), dialog.bookmark.getPageIndex());
                dialog.dismiss();
                return;
            }
            default: {
                BookMark bookMark = dialog.bookmark;
                // Same in-place update as the OK button: the dialog's BookMark gets the edited
                // text before onSave.
                bookMark.setContent(dialog.contentEdit.getText().toString());
                callback.onSave(bookMark);
                dialog.dismiss();
                return;
            }
        }
    }
}
