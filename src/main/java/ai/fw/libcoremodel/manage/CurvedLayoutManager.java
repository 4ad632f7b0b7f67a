package ai.fw.libcoremodel.manage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向弧形排列的 LayoutManager：居中的 item 最大且在最高处，越往两边越小、越低，
 * 并沿弧线倾斜。Positions and scrolling are LinearLayoutManager's; only the children's
 * translation, scale and rotation change, so findSnapView and getPosition work as usual.
 */
public class CurvedLayoutManager extends LinearLayoutManager {

    // 两侧 item 最小缩放比例
    private static final float MIN_SCALE = 0.75f;
    // 两侧 item 最大倾斜角度
    private static final float MAX_ROTATION = 12f;

    /**
     * The lowest point of the arc, in pixels, for an item half the list width from the centre.
     */
    private final float curveDepth;

    public CurvedLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
        curveDepth = 24 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyCurve();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyCurve();
        return scrolled;
    }

    /**
     * 根据每个 item 与中心的距离设置缩放、下沉和旋转。
     */
    private void applyCurve() {
        float halfWidth = getWidth() / 2f;
        if (halfWidth <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // -1 at the left edge, 0 in the centre, 1 at the right edge; clamped beyond.
            float fraction = Math.max(-1f, Math.min(1f, (childCenter - halfWidth) / halfWidth));
            float scale = 1f - (1f - MIN_SCALE) * Math.abs(fraction);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // y = depth * x² is the arc; its slope gives the tilt.
            child.setTranslationY(curveDepth * fraction * fraction);
            child.setRotation(MAX_ROTATION * fraction);
        }
    }
}
