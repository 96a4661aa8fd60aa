/*
 * Dialog with two language options. bindViews selects fantiText when LanguageUtils.isSimplified
 * returns false and jiantiText when it returns true. It wires only the close icon, through
 * SharedClickListener action 9.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SharedClickListener;
import app.util.LanguageUtils;

import com.ddyd.nbsdbxyh.R;

public class LanguageDialog extends BaseDialog {
    public TextView fantiText;
    public TextView jiantiText;

    public LanguageDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_language;
    }

    @Override
    public void bindViews(View view) {
        fantiText = view.findViewById(R.id.tv_fanti);
        jiantiText = view.findViewById(R.id.tv_jianti);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new SharedClickListener(this, 9));
        boolean isFan = LanguageUtils.isSimplified();
        // isFan holds the negation: isSimplified true gives isFan false, so jiantiText becomes the
        // selected one.
        isFan = !isFan;
        fantiText.setSelected(isFan);
        jiantiText.setSelected(!isFan);
    }

    public static interface LanguageCallback {

    }
}
