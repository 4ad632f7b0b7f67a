/*
 * Draws three translucent rounded squares, each turned 30° from the previous one, that spin
 * together while the whole group shrinks and grows. Two independent animators drive it: a
 * repeating 40-second linear rotation of overallRotation, and an AnimatorSet that plays shrink,
 * pause, expand, pause on breathingScale, which the base class restart listener replays.
 * ObjectAnimator writes both properties through their setters, and onDraw applies the scale to the
 * whole canvas. As a result, the centre text shrinks with the squares but does not rotate.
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
import android.view.animation.LinearInterpolator;

/**
 * 方块呼吸动画：三个互相错开 30° 的圆角方块叠在一起缓慢旋转，
 * 随呼吸收缩、停留、展开、停留，中心竖排文字。
 * Sizes are in reference units against referenceSize, like BreathingPetalsView.
 */
public class BreathingSquaresView extends BreathingView {

    private final float squareSize = 220f;
    private final float cornerRadius = 36f;
    private static final int SQUARE_COUNT = 3;
    /**
     * The full, unshrunk scale that each cycle starts from and returns to.
     */
    private static final float RESTORE_SCALE = 1.0f;

    private final Paint squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF squareRect = new RectF();
    private final int[] squareColors = {
            Color.parseColor("#B3E5FC"), Color.parseColor("#C5CAE9"), Color.parseColor("#B2DFDB")
    };

    // State variables
    private float breathingScale = RESTORE_SCALE;
    private float overallRotation = 0f;

    private float minScaleFactor = 0.6f;
    // 收缩、展开各自的时长 (毫秒)
    private final long breathingDuration = 4000;
    private long holdDurationAfterShrink = 4000; // 缩小后的停留时长 (毫秒)
    private long holdDurationAfterExpand = 4000; // 展开后的停留时长 (毫秒)
    // 整体旋转一圈的时长 (毫秒)
    private final long overallRotationDuration = 40000;

    private AnimatorSet cycleAnimatorSet;
    private ObjectAnimator overallRotationAnimator;

    public BreathingSquaresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        squarePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 开始呼吸循环：收缩 → 停留 → 展开 → 停留，循环往复。
     * The durations and the minimum scale are read here, so later setter calls apply from the
     * next startBreathing.
     */
    public void startBreathing() {
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
        }
        // The rotation is started or left running before the breathing set is rebuilt, so
        // restarting breathing does not reset the spin angle.
        startOverallRotation();

        ObjectAnimator shrink = ObjectAnimator.ofFloat(this, "breathingScale", RESTORE_SCALE, minScaleFactor);
        shrink.setDuration(breathingDuration);
        shrink.setInterpolator(new AccelerateDecelerateInterpolator());

        // A pure timed pause with no listener; the squares stay at minScaleFactor while it runs.
        ValueAnimator holdAfterShrink = ValueAnimator.ofFloat(0f, 1f);
        holdAfterShrink.setDuration(holdDurationAfterShrink);

        ObjectAnimator expand = ObjectAnimator.ofFloat(this, "breathingScale", minScaleFactor, RESTORE_SCALE);
        expand.setDuration(breathingDuration);
        expand.setInterpolator(new AccelerateDecelerateInterpolator());

        ValueAnimator holdAfterExpand = ValueAnimator.ofFloat(0f, 1f);
        holdAfterExpand.setDuration(holdDurationAfterExpand);

        cycleAnimatorSet = new AnimatorSet();
        cycleAnimatorSet.playSequentially(shrink, holdAfterShrink, expand, holdAfterExpand);
        cycleAnimatorSet.addListener(newRestartListener());
        // The reset makes the first frame show full size before the shrink animator's first update
        // arrives.
        breathingScale = RESTORE_SCALE;
        invalidate();
        cycleAnimatorSet.start();
    }

    private void startOverallRotation() {
        // An already running rotation is kept, so repeated startBreathing calls do not restart the
        // spin from 0°.
        if (overallRotationAnimator != null && overallRotationAnimator.isRunning()) {
            return;
        }
        // 360° and 0° are the same orientation, so each repeat continues without a visible jump.
        overallRotationAnimator = ObjectAnimator.ofFloat(this, "overallRotation", 0f, 360f);
        overallRotationAnimator.setDuration(overallRotationDuration);
        overallRotationAnimator.setInterpolator(new LinearInterpolator());
        overallRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        overallRotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
            cycleAnimatorSet = null;
        }
        // Both animators are dropped on detach; only a new startBreathing call creates them again.
        if (overallRotationAnimator != null) {
            overallRotationAnimator.cancel();
            overallRotationAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // onMeasure keeps the view square, so the centre is (centerX, centerX).
        float centerX = width / 2f;
        // For example, a width of 600 gives factor 1.5, so each square is 330 px with 54 px
        // corners before the breathing scale.
        float scaleFactor = width / referenceSize;
        float half = squareSize * scaleFactor / 2f;
        float radius = cornerRadius * scaleFactor;

        canvas.save();
        // Scaling about the centre shrinks the squares and the text toward the middle. Everything
        // until the matching restore is affected.
        canvas.scale(breathingScale, breathingScale, centerX, centerX);
        // One rectangle is reused for every square; only the canvas rotation differs between them.
        squareRect.set(centerX - half, centerX - half, centerX + half, centerX + half);
        for (int i = 0; i < SQUARE_COUNT; i++) {
            canvas.save();
            // 每个方块错开 30°，整体一起旋转
            canvas.rotate(overallRotation + i * 30f, centerX, centerX);
            squarePaint.setColor(squareColors[i]);
            // Alpha is set after setColor because setColor replaces alpha with the colour's own
            // value.
            squarePaint.setAlpha((int) (255 * 0.55f));
            canvas.drawRoundRect(squareRect, radius, radius, squarePaint);
            canvas.restore();
        }

        // ---- 中心文字（只跟随缩放，不旋转）----
        drawCenterText(canvas, centerX, scaleFactor);
        // This restore comes after the text so the text stays inside the breathing scale.
        canvas.restore();
    }

    // ----- Property Setters for Animation -----

    public void setBreathingScale(float scale) {
        this.breathingScale = scale;
        invalidate();
    }

    public void setOverallRotation(float rotation) {
        // ObjectAnimator calls this for "overallRotation" on every rotation frame.
        this.overallRotation = rotation;
        invalidate();
    }

    // ---- Settings ----

    /**
     * 设置收缩到的最小比例，必须小于 1。
     */
    public void setMinScaleFactor(float minScale) {
        // The shrink and expand animators of a running cycle keep the old value.
        this.minScaleFactor = minScale;
    }

    /**
     * 设置收缩后停留的时长 (毫秒)
     */
    public void setHoldDurationAfterShrink(long durationMs) {
        this.holdDurationAfterShrink = durationMs;
    }

    /**
     * 设置展开后停留的时长 (毫秒)
     */
    public void setHoldDurationAfterExpand(long durationMs) {
        this.holdDurationAfterExpand = durationMs;
    }
}
