/*
 * Draws four rounded bars of equal width with equal gaps. While playing, their heights follow
 * phase-shifted sines driven by a repeating 1.2-second animator; when stopped they sit at a fixed
 * 30% height. The playing flag records the requested state separately from the animator, so a
 * detach can drop the animator and a later attach rebuilds it. start() and stop() set that flag,
 * and startAnimator will not stack a second running animator.
 */
package ai.fw.libcoremodel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 正在播放的音乐条动画：几根竖条随时间高低起伏，停止时回到静止的矮条。
 * The running state survives the view being detached (e.g. a recycled list row): the animator is
 * cancelled on detach and started again on attach.
 */
public class MusicBarView extends View {

    private static final int BAR_COUNT = 4;
    // 静止时竖条高度占比
    private static final float REST_LEVEL = 0.3f;
    // 每根竖条的相位差，让它们错开起伏
    private static final float[] PHASES = {0f, 0.6f, 1.7f, 2.6f};
    // 每根竖条在一个周期内起伏的次数；取整数，周期衔接处不跳变
    private static final int[] SPEEDS = {1, 2, 1, 2};
    private static final long CYCLE_DURATION = 1200;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private ValueAnimator animator;
    /**
     * The requested state, which onDraw also reads to choose between animated and resting heights.
     */
    private boolean playing = false;
    /**
     * 0..2π, advanced by the animator.
     */
    private float animPhase = 0f;

    public MusicBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setColor(Color.parseColor("#0BCAC0"));
        barPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 开始跳动
     */
    public void start() {
        playing = true;
        startAnimator();
    }

    /**
     * 停止跳动，竖条回到静止高度
     */
    public void stop() {
        playing = false;
        // Dropping the animator means no further updates arrive. The final invalidate redraws
        // once, and with playing false onDraw uses REST_LEVEL.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    private void startAnimator() {
        // Repeated start() calls, or an attach while already animating, return here instead of
        // creating a parallel animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // With SPEEDS of 1 and 2, bars 0 and 2 rise and fall once per 1.2 s cycle, and bars 1 and
        // 3 do so twice.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(CYCLE_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            animPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a view that was playing before detach resumes; a stopped one stays at rest.
        if (playing) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Padding can be as large as the view, leaving no room to draw.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // 竖条与间隔等宽：4 根竖条 + 3 个间隔 = 7 份
        float barWidth = contentWidth / (BAR_COUNT * 2 - 1);
        float radius = barWidth / 2f;
        float bottom = getPaddingTop() + contentHeight;
        for (int i = 0; i < BAR_COUNT; i++) {
            float level;
            if (playing) {
                // 0.2 .. 1.0 of the height, each bar with its own phase and speed.
                level = 0.6f + 0.4f * (float) Math.sin(animPhase * SPEEDS[i] + PHASES[i]);
            } else {
                level = REST_LEVEL;
            }
            // Each bar starts two bar widths after the previous one, one for the bar and one for
            // the gap, so lefts are 0, 20, 40 and 60 past the padding in the 70 px example.
            float left = getPaddingLeft() + i * barWidth * 2;
            // Bars are anchored at the content bottom and grow upward by level times the content
            // height.
            barRect.set(left, bottom - contentHeight * level, left + barWidth, bottom);
            canvas.drawRoundRect(barRect, radius, radius, barPaint);
        }
    }
}
