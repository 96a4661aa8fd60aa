/*
 * Builds a JSONObject holding a rectangle's x, y, width and height, and keeps a fixed two-entry
 * table mapping an output status to a case number.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public class ExposureJson {
    public static JSONObject createBounds(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, and the object is returned as filled so far.
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignore) {
        }
        return json;
    }

    /** Output-status ordinal → case in RootViewCollector: 1 no output device, 2 unknown. */
    public static final class SwitchMap {
        public static final int[] mapping = {1, 2};
    }
}
