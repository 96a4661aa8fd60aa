/*
 * Forwards a click to one of three static BottomScreenSetting dispatch methods, chosen by the type
 * code fixed at construction.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomScreenSettingAltClickListener implements View.OnClickListener {
    public final int type;
    public final BottomScreenSetting setting;

    public BottomScreenSettingAltClickListener(BottomScreenSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to dispatchFollowOrientation and 1 to dispatchLandscape; any other value, not
        // only 2, goes to dispatchVolumeTurnSwitch.
        switch (type) {
            case 0:
                BottomScreenSetting.dispatchFollowOrientation(setting, view);
                return;
            case 1:
                BottomScreenSetting.dispatchLandscape(setting, view);
                return;
            default:
                BottomScreenSetting.dispatchVolumeTurnSwitch(setting, view);
        }
    }
}
