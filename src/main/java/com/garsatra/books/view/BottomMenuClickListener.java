/*
 * Forwards a view click to one of two static BottomMenu handlers, chosen by the type code stored
 * at construction.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomMenuClickListener implements View.OnClickListener {
    public final int type;
    public final BottomMenu menu;

    public BottomMenuClickListener(BottomMenu menu, int type) {
        this.type = type;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls openAdjustClick; any other value, negatives included, calls moreSettingClick.
        switch (type) {
            case 0:
                BottomMenu.openAdjustClick(menu, view);
                return;
            default:
                BottomMenu.moreSettingClick(menu, view);
        }
    }
}
