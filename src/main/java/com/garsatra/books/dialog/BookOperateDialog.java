/*
 * Layout-only dialog for book actions. It inflates dialog_operate_book and exposes its five views
 * as public fields so callers can attach listeners, such as BookOperateClickListener, and set the
 * texts.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ddyd.nbsdbxyh.R;

public class BookOperateDialog extends BaseDialog {


    public TextView titleText;
    public TextView topBookText;
    public TextView bookInfoText;
    public View cancelButton;
    public View deleteButton;


    public BookOperateDialog(Context context) {
        // false keeps the bg_dialog background set by BaseDialog.
        super(context, R.style.DialogTheme,false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_operate_book;
    }


    @Override
    public void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel);
        deleteButton = view.findViewById(R.id.delete);
        titleText = view.findViewById(R.id.title);
        topBookText = view.findViewById(R.id.top_book);
        bookInfoText = view.findViewById(R.id.book_info);
    }

    /**
     * Marker interface with no methods; BookOperateClickListener casts it to the bookshelf
     * fragment's OperateCallback.
     */
    public static interface BookOperateCallback {

    }
}
