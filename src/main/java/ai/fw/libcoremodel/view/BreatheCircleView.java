/*
 * Draws a filled translucent circle and two outline halos whose size follows a breathing scale. A
 * repeating ValueAnimator swings the scale between MIN_SCALE and MAX_SCALE and back; each update
 * stores the value and invalidates, so onDraw redraws with it. Leaving the window cancels and
 * drops the animator, so the next startBreathing builds a new one that starts again from
 * MIN_SCALE.
 */
package ai.fw.libcoremodel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 冥想呼吸圆：吸气时放大、呼气时缩小，外围两圈光晕跟随呼吸。
 * One breath is INHALE_DURATION of growing and the same of shrinking; pauseBreathing freezes the
 * circle where it is and startBreathing continues from there.
 */
public class BreatheCircleView extends View {

    private static final long INHALE_DURATION = 4000;
    private static final float MIN_SCALE = 0.6f;
    private static final float MAX_SCALE = 1.0f;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator breatheAnimator;
    private float breathingScale = MIN_SCALE;

    public BreatheCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint.setColor(Color.WHITE);
        // 35% of 255 is 89.25, cast to alpha 89.
        circlePaint.setAlpha((int) (255 * 0.35f));
        circlePaint.setStyle(Paint.Style.FILL);

        haloPaint.setColor(Color.WHITE);
        haloPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels.
        haloPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 开始（或继续）呼吸动画
     */
    public void startBreathing() {
        if (breatheAnimator == null) {
            breatheAnimator = ValueAnimator.ofFloat(MIN_SCALE, MAX_SCALE);
            breatheAnimator.setDuration(INHALE_DURATION);
            breatheAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            breatheAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // REVERSE makes every second run go from MAX_SCALE back to MIN_SCALE, so the exhale
            // lasts as long as the inhale.
            breatheAnimator.setRepeatMode(ValueAnimator.REVERSE);
            breatheAnimator.addUpdateListener(animation -> {
                breathingScale = (float) animation.getAnimatedValue();
                invalidate();
            });
            breatheAnimator.start();
        } else if (breatheAnimator.isPaused()) {
            breatheAnimator.resume();
        } else if (!breatheAnimator.isRunning()) {
            breatheAnimator.start();
        }
    }

    /**
     * 暂停呼吸动画，圆停在当前大小
     */
    public void pauseBreathing() {
        if (breatheAnimator != null && breatheAnimator.isRunning()) {
            breatheAnimator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breatheAnimator != null) {
            breatheAnimator.cancel();
            // Nulling makes the next startBreathing build a fresh animator instead of resuming a
            // cancelled one.
            breatheAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The halos need room outside the circle (up to 1.54 times its radius), so the circle uses
        // 60% of the half size.
        float maxRadius = Math.min(centerX, centerY) * 0.6f;
        // Example: a 300 x 300 px view gives maxRadius 90 px, so the radius swings between 54 and
        // 90 px.
        float radius = maxRadius * breathingScale;

        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // 光晕：离圆越远越淡，吸气越深越明显
        float progress = (breathingScale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE);
        for (int i = 1; i <= 2; i++) {
            // At full inhale (progress 1) halo 1 is 1.27 and halo 2 is 1.54 times the radius; at
            // full exhale they are 1.09 and 1.18.
            float haloRadius = radius * (1f + 0.18f * i * (0.5f + progress));
            // At progress 1 the alphas are 66 and 30; at progress 0 they fall to 26 and 12.
            haloPaint.setAlpha((int) (255 * 0.4f * (1f - 0.35f * i) * (0.4f + 0.6f * progress)));
            canvas.drawCircle(centerX, centerY, haloRadius, haloPaint);
        }
    }
}
