package app.util;

/** Shared instance created once by MainActivity. */
public class CheckUtils {
    public static CheckUtils instance;

    /** CTV on a TV (UI mode television), else MOBILE. */
    public static app.session.DeviceCategory getDeviceCategory() {
        android.app.UiModeManager m = (android.app.UiModeManager) com.garsatra.books.DDApplication.instance.getSystemService(android.content.Context.UI_MODE_SERVICE);
        return m != null && m.getCurrentModeType() == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
                ? app.session.DeviceCategory.CTV : app.session.DeviceCategory.MOBILE;
    }
}
