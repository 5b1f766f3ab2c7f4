package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Small working replacement written for this project: stands for BlurKit's {@code BlurKit}
 * (io.alterac.blurkit:blurkit, not served by any registry). The original blurs with RenderScript;
 * this one runs a box blur over the pixels, a horizontal then a vertical pass, which needs nothing
 * from the context.
 */
public class BlurKit {
    private static BlurKit instance;

    private BlurKit() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new BlurKit();
        }
    }

    /** As in BlurKit, fails when init was never called. */
    public static BlurKit getInstance() {
        if (instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }
        return instance;
    }

    /** Returns a new bitmap: src blurred with a box of (2 * radius + 1) pixels each way. */
    public Bitmap blur(Bitmap src, int radius) {
        // BlurKit blurs src in place and returns it, and RenderScript rejects radii over 25. Here
        // src stays untouched and any radius is accepted.
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxBlur(pixels, pass, width, height, width, 1, radius);
        boxBlur(pass, pixels, height, width, 1, width, radius);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction (step apart in
     * the array), over `lines` lines of `length` pixels starting lineStep apart; the window is cut
     * at the edges, so border pixels average fewer neighbours.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int lineStep, int step,
            int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = 0; i < Math.min(radius, length); i++) {
                int p = in[start + i * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                int enter = i + radius;
                if (enter < length) {
                    int p = in[start + enter * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int leave = i - radius - 1;
                if (leave >= 0) {
                    int p = in[start + leave * step];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xff;
                    g -= (p >> 8) & 0xff;
                    b -= p & 0xff;
                    count--;
                }
                out[start + i * step] = (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
