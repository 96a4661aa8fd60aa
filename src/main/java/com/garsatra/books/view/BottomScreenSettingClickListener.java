/*
 * Forwards a click to one of three static BottomScreenSetting dispatch methods, chosen by the type
 * code stored at construction.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomScreenSettingClickListener implements View.OnClickListener {
    public final int type;
    public final BottomScreenSetting setting;

    public BottomScreenSettingClickListener(BottomScreenSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to dispatchPortrait and 1 to dispatchNavSwitch; any other value goes to
        // dispatchLiuhaiSwitch, so an unexpected code still calls that handler.
        switch (type) {
            case 0:
                BottomScreenSetting.dispatchPortrait(setting, view);
                return;
            case 1:
                BottomScreenSetting.dispatchNavSwitch(setting, view);
                return;
            default:
                BottomScreenSetting.dispatchLiuhaiSwitch(setting, view);
        }
    }
}
