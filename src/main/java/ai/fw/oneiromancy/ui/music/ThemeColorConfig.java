/*
 * Derives paler background shades from a base colour in HSV space by scaling saturation down and
 * value (brightness) up with a cap, keeping the hue. One static intensity, shared by every caller
 * in the process and changed by setIntensity, selects the factor set that both getLightBackground
 * and getTransitionColor use. For each intensity the light shade has a smaller saturation factor
 * and a larger value factor and cap than the transition shade, so for the same base colour it
 * comes out paler.
 */
package ai.fw.oneiromancy.ui.music;

import android.graphics.Color;

/**
 * 主题色配置 - 自定义浅色/深色差异强度
 *
 * 使用方法：
 * 修改 currentIntensity 变量或调用 setIntensity 来切换预设强度
 */
public class ThemeColorConfig {

    // ==================== 预设强度 ====================
    public enum ColorIntensity {
        SUBTLE,       // 微妙差异 - 上下颜色几乎一样
        MODERATE,     // 中等差异 - 默认效果，推荐
        STRONG        // 明显差异 - 上下对比更强烈
    }

    // ==================== 当前使用的强度 ====================
    private static ColorIntensity currentIntensity = ColorIntensity.MODERATE;

    // ==================== 预设参数 ====================
    private static final class Params {
        // SUBTLE
        static final float SUBTLE_LIGHT_SAT = 0.7f, SUBTLE_LIGHT_VAL = 1.15f;
        static final float SUBTLE_TRANS_SAT = 0.8f, SUBTLE_TRANS_VAL = 1.08f;

        // MODERATE - 默认
        static final float MODERATE_LIGHT_SAT = 0.4f, MODERATE_LIGHT_VAL = 1.4f;
        static final float MODERATE_TRANS_SAT = 0.55f, MODERATE_TRANS_VAL = 1.25f;

        // STRONG - 明显差异
        static final float STRONG_LIGHT_SAT = 0.2f, STRONG_LIGHT_VAL = 1.6f;
        static final float STRONG_TRANS_SAT = 0.3f, STRONG_TRANS_VAL = 1.4f;
    }

    // ==================== 公开的方法 ====================

    /**
     * 获取当前强度描述
     */
    public static String getIntensityDescription() {
        switch (currentIntensity) {
            case SUBTLE:
                return "微妙差异 - 上下颜色非常接近，整体统一";
            case MODERATE:
                return "适中差异 - 保持色调一致，层次分明（推荐）";
            case STRONG:
                return "明显差异 - 上深下浅，对比强烈";
            default:
                return "";
        }
    }

    /**
     * 获取浅色背景色
     * 根据当前强度返回相应的颜色
     */
    public static int getLightBackground(int baseColor) {
        float[] hsv = new float[3];
        // colorToHSV fills hue in 0..360 and saturation and value in 0..1. The alpha of baseColor
        // is dropped, since HSVToColor returns an opaque colour.
        Color.colorToHSV(baseColor, hsv);

        switch (currentIntensity) {
            case SUBTLE:
                hsv[1] = hsv[1] * Params.SUBTLE_LIGHT_SAT;
                hsv[2] = Math.min(hsv[2] * Params.SUBTLE_LIGHT_VAL, 0.75f);
                break;
            case MODERATE:
                hsv[1] = hsv[1] * Params.MODERATE_LIGHT_SAT;
                // Example: value 0.5 becomes 0.7, while 0.7 would give 0.98 and is capped at 0.85;
                // saturation 0.5 becomes 0.2.
                hsv[2] = Math.min(hsv[2] * Params.MODERATE_LIGHT_VAL, 0.85f);
                break;
            case STRONG:
                hsv[1] = hsv[1] * Params.STRONG_LIGHT_SAT;
                hsv[2] = Math.min(hsv[2] * Params.STRONG_LIGHT_VAL, 0.9f);
                break;
        }
        return Color.HSVToColor(hsv);
    }

    public static int getTransitionColor(int baseColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        switch (currentIntensity) {
            case SUBTLE:
                hsv[1] = hsv[1] * Params.SUBTLE_TRANS_SAT;
                hsv[2] = Math.min(hsv[2] * Params.SUBTLE_TRANS_VAL, 0.7f);
                break;
            case MODERATE:
                hsv[1] = hsv[1] * Params.MODERATE_TRANS_SAT;
                // Example: value 0.5 becomes 0.625, while 0.7 gives 0.875 and is capped at 0.8;
                // saturation 0.5 becomes 0.275.
                hsv[2] = Math.min(hsv[2] * Params.MODERATE_TRANS_VAL, 0.8f);
                break;
            case STRONG:
                hsv[1] = hsv[1] * Params.STRONG_TRANS_SAT;
                hsv[2] = Math.min(hsv[2] * Params.STRONG_TRANS_VAL, 0.88f);
                break;
        }
        return Color.HSVToColor(hsv);
    }

    public static void setIntensity(ColorIntensity intensity) {
        // Must not be null, because each switch on currentIntensity would then throw
        // NullPointerException.
        currentIntensity = intensity;

    }

}
