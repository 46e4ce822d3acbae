/*
 * Static color math on packed ARGB ints: source-over compositing of two colors, linear blending by
 * a ratio, and CIE XYZ to sRGB conversion. compositeColors computes the result alpha once and
 * passes it to channel for red, green and blue in turn.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int NONE = 0;

    /**
     * Source-over for one channel, divided by the result alpha. A zero result alpha returns 0
     * rather than dividing by zero. Example: foreground red 255 at alpha 128 over opaque black
     * gives (255*255*128)/(255*255) = 128.
     */
    public static int channel(int fgChannel, int fgAlpha, int bgChannel, int bgAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (((fgChannel * 255) * fgAlpha) + ((bgChannel * bgAlpha) * (255 - fgAlpha))) / (alpha * 255);
    }

    public static int xyzToColor(double x, double y, double z) {
        int b;
        int g;
        // Converts XYZ on a 0 to 100 scale to linear sRGB with the standard matrix. The sRGB
        // transfer curve then applies: linear below 0.0031308, power 1/2.4 above. Each channel is
        // rounded and clamped to 0..255.
        double rConv = ((x * 3.2406d) + ((-1.5372d) * y) + ((-0.4986d) * z)) / 100.0d;
        double gConv = (((-0.9689d) * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double bConv = ((x * 0.0557d) + ((-0.204d) * y) + (1.057d * z)) / 100.0d;
        double r = rConv > 0.0031308d ? (Math.pow(rConv, 0.4166666666666667d) * 1.055d) - 0.055d : rConv * 12.92d;
        double g2 = gConv > 0.0031308d ? (Math.pow(gConv, 0.4166666666666667d) * 1.055d) - 0.055d : gConv * 12.92d;
        double b2 = bConv > 0.0031308d ? (Math.pow(bConv, 0.4166666666666667d) * 1.055d) - 0.055d : bConv * 12.92d;
        int r2 = (int) Math.round(255.0d * r);
        int r3 = r2 < 0 ? 0 : Math.min(r2, 255);
        int g3 = (int) Math.round(255.0d * g2);
        if (g3 < 0) {
            g = 0;
        } else {
            g = Math.min(g3, 255);
        }
        int b3 = (int) Math.round(255.0d * b2);
        if (b3 < 0) {
            b = 0;
        } else {
            b = Math.min(b3, 255);
        }
        return Color.rgb(r3, g, b);
    }

    public static int blendColors(int color1, int color2, float ratio) {
        // Ratio 0 gives color1 and ratio 1 gives color2. The casts truncate, so alphas 255 and 0
        // at ratio 0.5 give 127.
        float inverseRatio = 1.0f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static int compositeColors(int background, int foreground) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        return Color.argb(a, channel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a), channel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a), channel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a));
    }
}
