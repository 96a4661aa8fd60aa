/*
 * Lets one listener class serve five BottomReadSetting buttons: each instance holds the setting
 * and a type code, and onClick passes the clicked view to the static handler that code selects.
 * BottomReadSettingClickListener uses the same codes 0 to 3 for different handlers, so the
 * listener class, not the code alone, decides which handler runs.
 */
package com.garsatra.books.view;

import android.view.View;

/**
 * Routes a click to BottomReadSetting by type: 0 femaleSoundClick, 1 luoliSoundClick, 2
 * quitButtonClick, 3 fifteenTimerClick. Any other value goes to sixtyTimerClick.
 */
public final class BottomReadSettingAltClickListener implements View.OnClickListener {
    public final int type;
    public final BottomReadSetting setting;

    public BottomReadSettingAltClickListener(BottomReadSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns, so control never falls through into the next handler; the default is
        // last and needs no return.
        switch (type) {
            case 0:
                BottomReadSetting.femaleSoundClick(setting, view);
                return;
            case 1:
                BottomReadSetting.luoliSoundClick(setting, view);
                return;
            case 2:
                BottomReadSetting.quitButtonClick(setting, view);
                return;
            case 3:
                BottomReadSetting.fifteenTimerClick(setting, view);
                return;
            default:
                BottomReadSetting.sixtyTimerClick(setting, view);
        }
    }
}
