/*
 * Supplies a per-install UUID, stored in PreferenceStore on first call, and the app's version code
 * and name, read from the PackageManager entry of its own package.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garsatra.books.DDApplication;

import java.util.UUID;

/**
 * Device id and app version sent with requests.
 */
public class DeviceInfo {
    /** A random UUID made on first use and kept in the preferences. */
    public static synchronized String getDeviceUuid() {
        PreferenceStore store = PreferenceStore.getInstance();
        String uuid = store.prefs.getString("key_device_uuid", "");
        // The empty default means the key was never written; the new UUID is committed at once, so
        // later calls and restarts return the same value.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            store.editor.putString("key_device_uuid", uuid);
            store.editor.commit();
        }
        return uuid;
    }

    public static String getVersionCode() {
        return String.valueOf(packageInfo().versionCode);
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return DDApplication.instance.getPackageManager()
                    .getPackageInfo(DDApplication.instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The package asked for is the app's own, so the checked exception becomes an
            // unchecked one instead of a result callers must handle.
            throw new IllegalStateException(e);
        }
    }
}
