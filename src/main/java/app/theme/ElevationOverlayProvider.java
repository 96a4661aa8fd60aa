/*
 * Tints surface-coloured backgrounds to show elevation, using theme attributes read once in the
 * constructor. applyElevationOverlay returns any colour other than the theme surface colour
 * unchanged. For the surface colour, it blends the overlay colour on top at an opacity that grows
 * with the logarithm of the elevation in dp, and keeps the caller's original alpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor; // colorSurface
    public final float displayDensity;

    public ElevationOverlayProvider(@NonNull Context context) {
        // If a theme attribute is missing, the overlay falls back to disabled and the colours fall
        // back to transparent.
        elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
        surfaceColor =
                MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public int applyElevationOverlay(@ColorInt int backgroundColor, float elevation) {
        if (!elevationOverlayEnabled
                || (ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor)) {
            return backgroundColor;
        }

        float overlayAlphaFraction;
        // Zero or negative elevation, or a non-positive density, gives no overlay at all.
        if (displayDensity <= 0 || elevation <= 0) {
            overlayAlphaFraction = 0;
        } else {
            // Example: an elevation of 8 px at density 2 is 4 dp; log1p(4) is about 1.609, and 4.5
            // × 1.609 + 2 is about 9.24, so the overlay is drawn at about 9.2 percent.
            float dpValue = elevation / displayDensity;
            overlayAlphaFraction =
                    (4.5f * (float) Math.log1p(dpValue) + 2f) / 100f;
        }

        overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);

        int backgroundAlpha = Color.alpha(backgroundColor);
        // The blend is done on the opaque colour and the original alpha is put back afterwards, so
        // a translucent background stays translucent.
        int opaqueBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int elevationOverlayColorInternal =
                MaterialColors.layer(
                        opaqueBackgroundColor, elevationOverlayColor, overlayAlphaFraction);
        return ColorUtils.setAlphaComponent(
                elevationOverlayColorInternal,
                backgroundAlpha);
    }
}
