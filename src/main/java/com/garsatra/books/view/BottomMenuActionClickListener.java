/*
 * Forwards a view click to one of two static BottomMenu handlers, chosen by the type code fixed
 * when the listener is built.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomMenuActionClickListener implements View.OnClickListener {
    public final int type;
    public final BottomMenu menu;

    public BottomMenuActionClickListener(BottomMenu menu, int type) {
        this.type = type;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to chapterListClick; every other value, not only 1, goes to nightModeClick.
        switch (type) {
            case 0:
                BottomMenu.chapterListClick(menu, view);
                return;
            default:
                BottomMenu.nightModeClick(menu, view);
        }
    }
}
