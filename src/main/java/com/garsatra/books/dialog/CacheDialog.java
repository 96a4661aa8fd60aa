/*
 * Layout-only dialog offering cache choices. It inflates dialog_cache and exposes the three option
 * texts for callers to wire, for example with CacheClickListener. It wires only the close icon
 * itself, through SharedClickListener action 7.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SharedClickListener;

import com.ddyd.nbsdbxyh.R;

public class CacheDialog extends BaseDialog {

    public TextView cache50Text;
    public TextView cacheLastText;
    public TextView cacheAllText;

    public CacheDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }

    @Override
    public void bindViews(View view)
    {
        cache50Text = view.findViewById(R.id.tv_cache_50);
        cacheLastText = view.findViewById(R.id.tv_cache_last);
        cacheAllText = view.findViewById(R.id.tv_cache_all);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new SharedClickListener(this, 7));
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cache;
    }

    /**
     * Marker interface; CacheClickListener requires the implementation to be a
     * CacheChapterCallback.
     */
    public interface CacheCallback {

    }
}
