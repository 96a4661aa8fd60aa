/*
 * A colour is light at luminance 0.5 or more, so white is light and black is not.
 */
package theme;

public class ColorUtils {

    public static boolean isLightColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5;
    }
}
