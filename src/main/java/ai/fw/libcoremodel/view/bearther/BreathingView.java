/*
 * Base class for the breathing views. It forces a square measured size, splits the centre text
 * into one character per line drawn as a vertical column, and supplies a listener that replays an
 * animator set when it finishes. Subclasses pass width / referenceSize as scaleFactor, so the text
 * size tracks the view size the same way their shapes do.
 */
package ai.fw.libcoremodel.view.bearther;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * What BreathingFlowerView and BreathingSquaresView share: a square size, the vertical centre
 * text, and the listener that repeats the breathing cycle.
 */
abstract class BreathingView extends View {

    // Base scale factor for scaling between base dimensions and actual dimensions
    final float referenceSize = 400f;
    /**
     * The text size is in reference units; for example, 38 × 1.5 = 57 px in a 600 px view.
     */
    private final float centerTextSize = 38f;
    /**
     * Each line advances by the font's ascent-to-descent height times 1.2.
     */
    private final float lineSpacing = 1.2f;

    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] centerChars;

    BreathingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    /**
     * Starts the cycle again when it ends, unless it was cancelled or the view left the window.
     */
    AnimatorListenerAdapter newRestartListener() {
        return new AnimatorListenerAdapter() {
            // Each startBreathing builds a fresh listener, so this flag belongs to one set only.
            // It is checked in onAnimationEnd because Android's cancel calls onAnimationCancel and
            // then onAnimationEnd.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 未取消且仍在窗口上时继续下一轮
                if (!cancelled && isAttachedToWindow()) {
                    // Restarting the finished set from inside its own end callback replays all
                    // four phases from the first.
                    animation.start();
                }
            }
        };
    }

    /**
     * Draws the centre text, one character a line, centred on (centerX, centerX).
     */
    void drawCenterText(Canvas canvas, float centerX, float scaleFactor) {
        if (centerChars != null && centerChars.length > 0) {
            textPaint.setTextSize(centerTextSize * scaleFactor);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = (fontMetrics.descent - fontMetrics.ascent) * lineSpacing;
            // The block is centred vertically on centerX. Subtracting the negative top moves the
            // first baseline down so the glyphs start at the block's top; for example, 3
            // characters at a 50 px pitch put the block top 75 px above the centre.
            float startY = centerX - (centerChars.length * textHeight / 2) - fontMetrics.top;
            for (int i = 0; i < centerChars.length; i++) {
                canvas.drawText(centerChars[i], centerX, startY + i * textHeight, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int desiredSize;
        // When exactly one side is fixed, that side sets the square; otherwise the smaller of the
        // two offered sizes does.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            desiredSize = widthSize;
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            desiredSize = heightSize;
        } else {
            desiredSize = Math.min(widthSize, heightSize);
        }
        // A zero size, as an unspecified spec can give, falls back to 400 px.
        if (desiredSize == 0) {
            desiredSize = (int) referenceSize;
        }
        setMeasuredDimension(desiredSize, desiredSize);
    }

    /**
     * 设置中心文字，每个字单独一行；null 或空字符串时不显示。
     */
    public void setCenterText(String text) {
        if (text == null || text.isEmpty()) {
            this.centerChars = null;
        } else {
            // Each entry is one UTF-16 char of the text, drawn on its own line.
            this.centerChars = new String[text.length()];
            for (int i = 0; i < text.length(); i++) {
                this.centerChars[i] = String.valueOf(text.charAt(i));
            }
        }
        invalidate();
    }
}
