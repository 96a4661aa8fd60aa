/*
 * Click handler for the reading screen with three actions: 0 toggles the bottom settings menu, 1
 * dismisses the guide overlay, and any other value opens the catalogue.
 */
package app.ui;

import android.view.View;

import com.garsatra.books.activity.ReadActivity;

public final class ReadClickListener implements View.OnClickListener {
    public final int action;
    public final ReadActivity activity;

    public ReadClickListener(ReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Taps for action 0 are ignored while readLoading reports loading.
                if (!activity.readLoading.isLoading()) {
                    if (activity.binding.bottomMenu.getVisibility() == View.VISIBLE) {
                        activity.hideBottomMenu();
                    } else {
                        // Opening makes the menu visible, switches it to the read-setting view,
                        // then runs the slide-in animation; hiding goes through hideBottomMenu.
                        activity.binding.bottomMenu.setVisibility(View.VISIBLE);
                        activity.binding.bottomMenu.openReadSetting();
                        activity.binding.bottomMenu.startAnimation(activity.bottomInAnimation);
                    }
                }
                break;
            case 1:
                // showTop gets true in portrait and false in landscape, just before the guide view
                // is hidden.
                activity.binding.guideView.showTop(!activity.isLandscape());
                activity.binding.guideView.setVisibility(View.GONE);
                break;
            default:
                activity.openCatalogue();
                break;
        }
    }
}
