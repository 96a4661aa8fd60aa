/*
 * Forwards a click to one of two static BottomChapterSetting handlers, chosen by the type code
 * fixed at construction.
 */
package com.garsatra.books.view;

import android.view.View;

public final class ChapterSettingClickListener implements View.OnClickListener {
    public final int type;
    public final BottomChapterSetting setting;

    public ChapterSettingClickListener(BottomChapterSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls preChapterClick; every other value calls listenBookClick.
        switch (type) {
            case 0:
                BottomChapterSetting.preChapterClick(setting, view);
                return;
            default:
                BottomChapterSetting.listenBookClick(setting, view);
        }
    }
}
