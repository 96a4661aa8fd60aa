package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects (books, chapter lists) from one screen to the next under a key passed in the
 * intent.
 */
public final class IntentDataHolder {
    public static final Map<String, Object> cache = new HashMap<>();
    private static final IntentDataHolder INSTANCE = new IntentDataHolder();

    public static IntentDataHolder getInstance() {
        return INSTANCE;
    }

    public static Map<String, Object> getCache() {
        return cache;
    }

    public Object get(String key) {
        return cache.get(key);
    }
}
