/*
 * Forwards a click to one of five static BottomReadSetting handlers, picked by the type code
 * stored at construction. BottomReadSettingAltClickListener maps the same codes to other handlers,
 * so a code only has meaning together with the listener class.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomReadSettingClickListener implements View.OnClickListener {
    public final int type;
    public final BottomReadSetting setting;

    public BottomReadSettingClickListener(BottomReadSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // 0 maleSoundClick, 1 dashiSoundClick, 2 pauseButtonClick, 3 noneTimerClick; every other
        // value reaches thirtyTimerClick.
        switch (type) {
            case 0:
                BottomReadSetting.maleSoundClick(setting, view);
                return;
            case 1:
                BottomReadSetting.dashiSoundClick(setting, view);
                return;
            case 2:
                BottomReadSetting.pauseButtonClick(setting, view);
                return;
            case 3:
                BottomReadSetting.noneTimerClick(setting, view);
                return;
            default:
                BottomReadSetting.thirtyTimerClick(setting, view);
        }
    }
}
