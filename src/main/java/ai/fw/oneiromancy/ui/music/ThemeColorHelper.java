/*
 * Picks a theme colour from a fixed palette, either stable per song id or at random, and derives
 * related colours from it. These are paler HSV variants for backgrounds and transitions, a
 * channel-wise blend of two colours, a brightness shift, and black or white text chosen by
 * perceived luminance. The methods are static and keep no state, so they can be called in any
 * order.
 */
package ai.fw.oneiromancy.ui.music;

import android.graphics.Color;

import java.util.Random;

/**
 * 主题色生成助手
 */
public class ThemeColorHelper {

    // 预设的主题色
    private static final int[] THEME_COLORS = {
        0xFF7C8B95,
        0xFF8B9D9B,
        0xFFA09B8E,
        0xFF95A3A3,
        0xFF9B8E9D,
        0xFF8C9B88,
        0xFFB5A899,
        0xFF9A9CAE,
        0xFF8BA3A7,
        0xFFAB9B88,
        0xFFA39D8E,
        0xFF8E9B9A,
        0xFFB09C99,
        0xFF92A0A8,
        0xFFA79B93
    };

    /**
     * 根据歌曲信息生成相应的主题色
     * 基于歌曲ID或名称来确保每首歌有相对稳定的颜色
     */
    public static int getThemeColorByString(String songId) {
        if (songId == null || songId.isEmpty()) {
            // Null and empty ids all share the first palette colour.
            return THEME_COLORS[0];
        }
        // String.hashCode is the same for equal strings, so one id always gets one colour.
        // Example: hash 37 gives 37 % 15 = 7. The remainder is taken before abs, which cannot
        // turn Integer.MIN_VALUE positive.
        int index = Math.abs(songId.hashCode() % THEME_COLORS.length);
        return THEME_COLORS[index];
    }

    /**
     * 随机获取一个主题色
     */
    public static int getRandomThemeColor() {
        // A new Random is made on each call, so results are not repeatable.
        Random random = new Random();
        return THEME_COLORS[random.nextInt(THEME_COLORS.length)];
    }

    /**
     * 生成浅色背景
     */
    public static int getLightBackgroundColor(int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        // 大幅降低饱和度，提高亮度（上限85%）
        hsv[1] = Math.min(hsv[1] * 0.35f, 1.0f); // 饱和度降为原来的35%
        // Example: value 0.5 becomes 0.75, while 0.6 would give 0.9 and is capped at 0.85.
        hsv[2] = Math.min(hsv[2] * 1.5f, 0.85f); // 亮度提高到1.5倍，上限85%

        return Color.HSVToColor(hsv);
    }

    /**
     * 根据颜色背景返回适合的文字颜色
     */
    public static int getTextColor(int backgroundColor) {
        // 深色背景用白色文字，浅色背景用黑色文字
        return isDarkColor(backgroundColor) ? Color.WHITE : Color.BLACK;
    }

    /**
     * 生成过渡色
     */
    public static int getTransitionColor(int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        hsv[1] = Math.min(hsv[1] * 0.5f, 1.0f); // 饱和度降低50%
        // Example: value 0.5 becomes 0.6, while 0.7 would give 0.84 and is capped at 0.75.
        hsv[2] = Math.min(hsv[2] * 1.2f, 0.75f); // 亮度提高到1.2倍，上限75%

        return Color.HSVToColor(hsv);
    }

    /**
     * 混合两个颜色
     * @param color1 第一个颜色
     * @param color2 第二个颜色
     * @param ratio 0.0 返回color1, 1.0 返回color2, 中间为混合
     */
    public static int blendColors(int color1, int color2, float ratio) {
        int a1 = (color1 >> 24) & 0xff;
        int r1 = (color1 >> 16) & 0xff;
        int g1 = (color1 >> 8) & 0xff;
        int b1 = color1 & 0xff;

        int a2 = (color2 >> 24) & 0xff;
        int r2 = (color2 >> 16) & 0xff;
        int g2 = (color2 >> 8) & 0xff;
        int b2 = color2 & 0xff;

        // Each channel is interpolated on its own and truncated by the int cast; for example, red
        // 0 and 255 at ratio 0.5 give 127. Keep ratio in 0..1 so every channel stays within 0..255
        // before packing.
        int a = (int) (a1 + (a2 - a1) * ratio);
        int r = (int) (r1 + (r2 - r1) * ratio);
        int g = (int) (g1 + (g2 - g1) * ratio);
        int b = (int) (b1 + (b2 - b1) * ratio);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * 判断颜色是否为深色
     */
    public static boolean isDarkColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) +
                              0.587 * Color.green(color) +
                              0.114 * Color.blue(color)) / 255;
        // The weights sum to 1, so a grey maps to its channel value over 255. Grey 127 gives a
        // darkness of about 0.502 and counts as dark, while grey 128 gives about 0.498 and does
        // not. Alpha is ignored.
        return darkness >= 0.5;
    }

    /**
     * 调整颜色亮度
     * @param color 基础颜色
     * @param percentage 亮度调整百分比 (-1.0 to 1.0)
     */
    public static int adjustBrightness(int color, float percentage) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Adds percentage directly to value and clamps the result to 0..1; for example, 0.9 plus
        // 0.2 gives 1.0.
        hsv[2] = Math.max(0, Math.min(1.0f, hsv[2] + percentage));
        return Color.HSVToColor(hsv);
    }
}
