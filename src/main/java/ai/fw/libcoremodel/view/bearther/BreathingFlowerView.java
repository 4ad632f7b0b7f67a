/*
 * Animates a six-petal flower whose size and openness both follow breathingScale. startBreathing
 * chains four steps in an AnimatorSet: inhale tweens breathingScale from minScale to maxScale
 * through setBreathingScale; a plain value animator serves as a timed pause; exhale tweens back;
 * and a second pause follows. The base class restart listener replays the set when it ends. onDraw
 * derives both the drawn size and how far the petals spread from that single scale, inside the
 * square that BreathingView.onMeasure enforces.
 */
package ai.fw.libcoremodel.view.bearther;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 花朵呼吸动画：六片花瓣随吸气张开放大、随呼气收拢缩小，四个阶段
 * （吸气、屏息、呼气、屏息）的时长可分别设置，中心竖排文字。
 * Sizes are in reference units against referenceSize, like BreathingPetalsView.
 */
public class BreathingFlowerView extends BreathingView {

    /**
     * Length, width and centre radius are in reference units, multiplied in onDraw by width /
     * referenceSize and the current scale.
     */
    private final float petalLength = 150f;
    private final float petalWidth = 80f;
    private final float centerRadius = 48f;
    private static final int PETAL_COUNT = 6;

    private final Paint petalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF petalRect = new RectF();

    private float minScale = 0.6f;
    private float maxScale = 1.0f;
    // 当前缩放，在 minScale..maxScale 之间
    private float breathingScale = minScale;

    // 吸气、吸气后屏息、呼气、呼气后屏息的时长 (毫秒)
    private long inhaleDuration = 4000;
    private long holdAfterInhaleDuration = 4000;
    private long exhaleDuration = 4000;
    private long holdAfterExhaleDuration = 4000;

    private AnimatorSet cycleAnimatorSet;

    public BreathingFlowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        petalPaint.setStyle(Paint.Style.FILL);
        petalPaint.setColor(Color.parseColor("#F8BBD0"));
        // 60% alpha, so overlapping petals show darker where they cross.
        petalPaint.setAlpha((int) (255 * 0.6f));

        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.parseColor("#faecc5"));
    }

    /**
     * 开始呼吸循环：吸气（放大）→ 屏息 → 呼气（缩小）→ 屏息，循环往复。
     * Durations and the scale range are read here, so later setter calls apply from the next
     * startBreathing.
     */
    public void startBreathing() {
        // Cancelling the old set marks its restart listener as cancelled, so the old cycle stops
        // instead of running alongside the new one.
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
        }

        ObjectAnimator inhale = ObjectAnimator.ofFloat(this, "breathingScale", minScale, maxScale);
        inhale.setDuration(inhaleDuration);
        inhale.setInterpolator(new AccelerateDecelerateInterpolator());

        // This animator has no listener and only takes up time; breathingScale stays at maxScale
        // while it runs.
        ValueAnimator holdAfterInhale = ValueAnimator.ofFloat(0f, 1f);
        holdAfterInhale.setDuration(holdAfterInhaleDuration);

        ObjectAnimator exhale = ObjectAnimator.ofFloat(this, "breathingScale", maxScale, minScale);
        exhale.setDuration(exhaleDuration);
        exhale.setInterpolator(new AccelerateDecelerateInterpolator());

        ValueAnimator holdAfterExhale = ValueAnimator.ofFloat(0f, 1f);
        holdAfterExhale.setDuration(holdAfterExhaleDuration);

        cycleAnimatorSet = new AnimatorSet();
        cycleAnimatorSet.playSequentially(inhale, holdAfterInhale, exhale, holdAfterExhale);
        cycleAnimatorSet.addListener(newRestartListener());
        // The reset makes the frame drawn before the inhale animator's first update show the
        // closed, smallest flower.
        breathingScale = minScale;
        invalidate();
        cycleAnimatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
            cycleAnimatorSet = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // onMeasure keeps the view square, so the centre is (centerX, centerX).
        float centerX = width / 2f;
        // For example, a width of 800 is 2× the reference, so at scale 0.6 everything is drawn at
        // 1.2×.
        float scaleFactor = width / referenceSize * breathingScale;
        // 花瓣张开程度：最小缩放时收拢 (0)，最大缩放时完全张开 (1)
        float openness = (breathingScale - minScale) / (maxScale - minScale);

        float length = petalLength * scaleFactor;
        float halfWidth = petalWidth * scaleFactor / 2f;
        // 花瓣根部离中心的距离随张开程度增加
        float base = centerRadius * scaleFactor * (0.3f + 0.7f * openness);
        for (int i = 0; i < PETAL_COUNT; i++) {
            canvas.save();
            // 收拢时花瓣略微向同一方向旋转，张开时均匀分布
            canvas.rotate(i * (360f / PETAL_COUNT) + 15f * (1f - openness), centerX, centerX);
            // Each petal is an oval straight above the centre, from base out to base plus length;
            // the canvas rotation places the other five around it.
            petalRect.set(centerX - halfWidth, centerX - base - length, centerX + halfWidth, centerX - base);
            canvas.drawOval(petalRect, petalPaint);
            canvas.restore();
        }
        // The disc is drawn after the petals so it covers their inner ends.
        canvas.drawCircle(centerX, centerX, centerRadius * scaleFactor, centerPaint);

        drawCenterText(canvas, centerX, scaleFactor);
    }

    // ----- Property Setter for Animation -----

    public void setBreathingScale(float scale) {
        // ObjectAnimator calls this by reflection for the "breathingScale" property on every
        // frame; each call triggers a redraw.
        this.breathingScale = scale;
        invalidate();
    }

    // ---- Settings ----

    /**
     * 设置呼吸时的缩放范围，例如 (0.5f, 1.0f)。
     */
    public void setScaleRange(float minScale, float maxScale) {
        // A running cycle keeps tweening between the old values, while onDraw's openness already
        // uses the new range.
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.breathingScale = minScale;
        invalidate();
    }

    /**
     * 设置四个阶段的时长 (毫秒)
     *
     * @param inhaleMs          吸气（张开）
     * @param holdAfterInhaleMs 吸气后屏息
     * @param exhaleMs          呼气（收拢）
     * @param holdAfterExhaleMs 呼气后屏息
     */
    public void setPhaseDurations(long inhaleMs, long holdAfterInhaleMs, long exhaleMs, long holdAfterExhaleMs) {
        // The values are only stored; no animator is touched.
        this.inhaleDuration = inhaleMs;
        this.holdAfterInhaleDuration = holdAfterInhaleMs;
        this.exhaleDuration = exhaleMs;
        this.holdAfterExhaleDuration = holdAfterExhaleMs;
    }

    /**
     * 设置中心文字颜色
     */
    public void setCenterTextColor(int color) {
        // textPaint belongs to the base class and is the paint drawCenterText uses.
        textPaint.setColor(color);
        invalidate();
    }
}
