/*
 * Paints three translucent filled sine-wave bands over the lower part of the view, each redrawn on
 * every frame from one shared phase. The phase comes from an endlessly repeating 6-second linear
 * animator, created when the view attaches and cancelled and dropped on detach, so a later attach
 * builds a fresh one. onDraw builds each band as a closed path: bottom-left corner, sampled sine
 * curve, bottom-right corner.
 */
package ai.fw.libcoremodel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 冥想页的水波背景：三层半透明正弦波缓慢流动，填满视图下半部分。
 * It animates by itself while attached to a window.
 */
public class MeditationWaveView extends View {

    private static final int WAVE_COUNT = 3;
    private static final long WAVE_DURATION = 6000;
    // 每层波的振幅（占视图高度的比例）、波长（占宽度的比例）和相位
    private static final float[] AMPLITUDES = {0.06f, 0.08f, 0.05f};
    private static final float[] WAVE_LENGTHS = {1.0f, 0.7f, 1.3f};
    private static final float[] PHASE_OFFSETS = {0f, 2.1f, 4.2f};

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private ValueAnimator waveAnimator;
    private float phase = 0f;

    public MeditationWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a second animator from stacking if attach runs again without a
        // detach in between.
        if (waveAnimator == null) {
            // One loop moves the phase through exactly 2π, a full sine period, so the jump from
            // the end back to 0 is invisible.
            waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            waveAnimator.setDuration(WAVE_DURATION);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, and a zero width would make the step and the wavelength
        // divisions meaningless.
        if (width <= 0 || height <= 0) {
            return;
        }
        // About 60 samples across the width, at least 1 px apart; for example, a width of 1080
        // gives an 18 px step.
        float step = Math.max(1f, width / 60f);
        for (int i = 0; i < WAVE_COUNT; i++) {
            // 越靠后的波越低、越淡
            float baseline = height * (0.55f + 0.1f * i);
            // For example, at height 600 the baselines are 330, 390 and 450 and the amplitudes are
            // 36, 48 and 30 px.
            float amplitude = height * AMPLITUDES[i];
            float waveLength = width * WAVE_LENGTHS[i];
            // Odd layers flow the other way.
            float layerPhase = (i % 2 == 0 ? phase : -phase) + PHASE_OFFSETS[i];
            wavePath.reset();
            wavePath.moveTo(0, height);
            // Sampling continues one step past the width, so the curve reaches or passes the right
            // edge even when the width is not a multiple of the step.
            for (float x = 0; x <= width + step; x += step) {
                float y = baseline + amplitude * (float) Math.sin(2 * Math.PI * x / waveLength + layerPhase);
                wavePath.lineTo(x, y);
            }
            // Dropping to the bottom-right corner and closing back to the bottom-left start makes
            // the fill cover everything under the curve.
            wavePath.lineTo(width, height);
            wavePath.close();
            // The alphas are 0.18, 0.14 and 0.10 of 255, which is 45, 35 and 25 after truncation.
            wavePaint.setAlpha((int) (255 * (0.18f - 0.04f * i)));
            canvas.drawPath(wavePath, wavePaint);
        }
    }
}
