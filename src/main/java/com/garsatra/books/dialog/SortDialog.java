/*
 * Dialog for choosing a sort method. bindViews selects sortTimeText when PrefsHelper.getSortMethod
 * returns 0 and sortReadText for any other value. It wires only the close icon, through
 * SharedClickListener action 12.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.PrefsHelper;
import app.ui.SharedClickListener;

import com.ddyd.nbsdbxyh.R;

public class SortDialog extends BaseDialog {

    public TextView sortTimeText;
    public TextView sortReadText;


    public SortDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort;
    }

    @Override
    public void bindViews(View view) {
        sortTimeText = view.findViewById(R.id.tv_sort_time);
        sortReadText = view.findViewById(R.id.tv_sort_read);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new SharedClickListener(this, 12));

        // Example: a stored method of 0 selects sortTimeText; 1 or any other value selects
        // sortReadText.
        boolean z = PrefsHelper.getSortMethod() == 0;
        sortTimeText.setSelected(z);
        sortReadText.setSelected(!z);

    }

    public static interface SortCallback {

    }
}
