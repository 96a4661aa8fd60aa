/*
 * Dialog for viewing or editing one bookmark. The base constructor inflates dialog_add_bookmark
 * and binds the views; this constructor then fills the chapter name and content and chooses
 * between the OK button and the edit layout. setCallback installs every listener except the close
 * icon's, so buttons stay inert until it is called. The listeners write back into the shared
 * bookmark field and notify the callback.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.SharedClickListener;

import com.garsatra.books.bean.BookMark;
import com.ddyd.nbsdbxyh.R;

/**
 * 书签Dialog
 */
public class BookmarkDialog extends BaseDialog {

    public TextView titleText;
    public TextView chapterNameText;
    public EditText contentEdit;

    public View okButton;
    public View saveButton;
    public View deleteButton;
    public View editLayout;

    public BookMark bookmark;

    public BookmarkDialog(Context context, @NonNull BookMark bookmark, boolean enableDelete) {
        super(context, R.style.DialogTheme,false);

        this.bookmark = bookmark;
        // chapterNameText and contentEdit were assigned by bindViews during super(), which is why
        // they can be used right after it.
        chapterNameText.setText(bookmark.getChapterName());
        contentEdit.setText(bookmark.getContent());
        // enableDelete true shows the OK button and hides the llEdit layout; false hides OK and
        // shows llEdit.
        if (enableDelete) {
            okButton.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        } else {
            okButton.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_bookmark;
    }

    @Override
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.title);
        chapterNameText = view.findViewById(R.id.tvChapterName);
        contentEdit = view.findViewById(R.id.tie_content);
        okButton = view.findViewById(R.id.tv_ok);
        saveButton = view.findViewById(R.id.tv_save);
        deleteButton = view.findViewById(R.id.tv_del);
        editLayout = view.findViewById(R.id.llEdit);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The close icon is wired here with action code 6, independent of setCallback.
        iv_close.setOnClickListener(new SharedClickListener(this, 6));
    }

    /**
     * Every button gets a listener bound to the same callback. The chapter name and save use
     * BookmarkItemClickListener, while OK and delete use BookmarkClickListener; the action code
     * selects the branch, and both OK and save store the edited content. Returns this for
     * chaining.
     */
    public BookmarkDialog setCallback(BookmarkCallback callback) {
        chapterNameText.setOnClickListener(new BookmarkItemClickListener(this, callback, 0));
        okButton.setOnClickListener(new BookmarkClickListener(this, callback, 0));
        saveButton.setOnClickListener(new BookmarkItemClickListener(this, callback, 1));
        deleteButton.setOnClickListener(new BookmarkClickListener(this, callback, 1));
        return this;
    }

    public static interface BookmarkCallback {
        /**
         * Receives the bookmark's chapter and page indexes when the chapter name is tapped.
         */
        void onJumpToPage(int chapterIndex, int pageIndex);

        void onSave(BookMark bookMark);

        void onDelete(BookMark bookMark);
    }
}
