/*
 * Caches objects on disk by key with Java serialization, one file per key in a folder under the
 * app's cache directory. getInstance builds the one shared instance, file maps a key to a file
 * named by the key's hashCode, put writes that file and get reads it back.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * On-disk object cache: one Java-serialized file per key in the app's cache folder. A value that
 * can't be written or read back counts as absent.
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "CacheManager");
        // The mkdirs result is not checked; if the folder cannot be made, put fails and deletes,
        // and get returns null.
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A partly written file is removed, so a later get finds nothing rather than a
            // truncated stream.
            file(key).delete();
        }
    }

    public Object get(String key) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        } catch (Exception e) {
            // This covers a missing file, a failed read and a stored class that no longer matches;
            // in each case callers just see null.
            return null;
        }
    }
}
