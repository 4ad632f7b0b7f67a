package ai.fw.oneiromancy.ui.music;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Builds the plain shape backgrounds of the music screens in code.
 */
public class DrawableHelper {

    /**
     * A filled rectangle whose two top corners are rounded by radiusDp; the bottom corners stay
     * square.
     */
    public static Drawable createTopRoundedDrawable(int color, float radiusDp) {
        float radius = SizeUtils.dp2px(radiusDp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // Pairs of (x, y) radii: top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return drawable;
    }
}
