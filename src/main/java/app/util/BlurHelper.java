package app.util;

import android.graphics.Bitmap;

/** Stack blur: a triangle-weighted blur, run across then down; edges repeat the border pixel. */
public class BlurHelper {

    /** A blurred copy; the source bitmap is left as it is. */
    public static Bitmap stackBlur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blur(pixels, temp, w, h, 1, w, radius);
        blur(temp, pixels, h, w, w, 1, radius);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs lines of length n (pixel step) for count lines (line step). */
    private static void blur(int[] in, int[] out, int n, int count, int step, int lineStep, int radius) {
        int total = (radius + 1) * (radius + 1);
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < n; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int p = in[base + Math.min(n - 1, Math.max(0, i + k)) * step];
                    int weight = radius + 1 - Math.abs(k);
                    a += (p >>> 24) * weight;
                    r += ((p >> 16) & 0xFF) * weight;
                    g += ((p >> 8) & 0xFF) * weight;
                    b += (p & 0xFF) * weight;
                }
                out[base + i * step] = (a / total) << 24 | (r / total) << 16 | (g / total) << 8 | b / total;
            }
        }
    }
}
