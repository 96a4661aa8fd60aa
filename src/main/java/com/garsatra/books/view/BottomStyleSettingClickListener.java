/*
 * Forwards a click to one of eight static BottomStyleSetting dispatch methods, chosen by the type
 * code stored at construction. This way a single class covers the page mode, background, flow,
 * font and line spacing buttons.
 */
package com.garsatra.books.view;

import android.view.View;

public final class BottomStyleSettingClickListener implements View.OnClickListener {
    public final int type;
    public final BottomStyleSetting setting;

    public BottomStyleSettingClickListener(BottomStyleSetting setting, int type) {
        this.type = type;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick cover or scroll paging, 2 to 4 pick Bg1, Bg3 and Bg5, 5 the system
        // flow and 6 font decrease. Any other value goes to dispatchLineSpacingDecrease, so an
        // out-of-range code still calls that handler.
        switch (type) {
            case 0:
                BottomStyleSetting.dispatchPageModeCover(setting, view);
                return;
            case 1:
                BottomStyleSetting.dispatchPageModeScroll(setting, view);
                return;
            case 2:
                BottomStyleSetting.dispatchBg1(setting, view);
                return;
            case 3:
                BottomStyleSetting.dispatchBg3(setting, view);
                return;
            case 4:
                BottomStyleSetting.dispatchBg5(setting, view);
                return;
            case 5:
                BottomStyleSetting.dispatchFlowSystem(setting, view);
                return;
            case 6:
                BottomStyleSetting.dispatchFontDecrease(setting, view);
                return;
            default:
                BottomStyleSetting.dispatchLineSpacingDecrease(setting, view);
        }
    }
}
