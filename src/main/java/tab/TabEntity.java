/*
 * Immutable tab description passed to the tab layout through CustomTabEntity. It holds a title and
 * two icon values, one for the selected state and one for the unselected, and returns them
 * unchanged.
 */
package tab;

import com.garsatra.books.view.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public final String title;
    public final int selectedIcon;
    public final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
