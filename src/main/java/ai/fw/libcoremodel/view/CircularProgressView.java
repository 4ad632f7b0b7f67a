/*
 * Draws a ring progress indicator: a faint full circle as the track, with a solid round-capped arc
 * over it that starts at 12 o'clock and sweeps clockwise by progress/maxProgress of 360°.
 * setProgress and setMaxProgress clamp the shared progress and maxProgress pair and invalidate,
 * and onDraw recomputes the square arc bounds from the current size on every frame.
 */
package ai.fw.libcoremodel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：底环加上从 12 点方向顺时针画的进度弧。
 */
public class CircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress = 0;
    private int maxProgress = 100;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Four dp converted to pixels through the display density; for example, 12 px at density
        // 3. Both paints use the same width, so the arc lies exactly over the track.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);
        // 25% alpha, which is 63 after the int cast of 63.75.
        trackPaint.setAlpha((int) (255 * 0.25f));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * 设置当前进度，限制在 0..最大值
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    /**
     * 设置最大进度（例如总秒数）；当前进度超出时被截到最大值。
     */
    public void setMaxProgress(int maxProgress) {
        // The floor of 1 keeps the division in onDraw away from zero, so a zero or negative max
        // becomes 1.
        this.maxProgress = Math.max(1, maxProgress);
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval edge, so insetting by half its width keeps the outer
        // half from being clipped at the view border.
        float inset = progressPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);

        canvas.drawOval(arcRect, trackPaint);
        // Float arithmetic avoids integer truncation; for example, progress 30 of max 120 gives
        // 90°, a quarter ring from 12 to 3 o'clock.
        float sweep = 360f * progress / maxProgress;
        if (sweep > 0) {
            canvas.drawArc(arcRect, -90f, sweep, false, progressPaint);
        }
    }
}
