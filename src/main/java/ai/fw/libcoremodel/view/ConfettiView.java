/*
 * Throws a one-off confetti burst: burst() spawns 80 pieces at the horizontal centre, a quarter of
 * the way down, each with a random upward direction, speed, spin, size and colour. It then runs a
 * linear 3-second animator whose value is the elapsed time in seconds. onDraw places each piece
 * from that elapsed time alone, using constant-acceleration motion, so no per-piece position is
 * stored between frames. When the animator ends, the piece list is cleared and onDraw draws
 * nothing; detaching the view cancels the animator.
 */
package ai.fw.libcoremodel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 彩纸庆祝效果：burst 时从视图上方中间向四周喷出彩纸，受重力下落、旋转并逐渐消失。
 * Draws nothing between bursts; touches pass through.
 */
public class ConfettiView extends View {

    private static final int PIECE_COUNT = 80;
    private static final long BURST_DURATION = 3000;
    private static final int[] COLORS = {
            Color.parseColor("#FF6B6B"), Color.parseColor("#FFD93D"), Color.parseColor("#6BCB77"),
            Color.parseColor("#4D96FF"), Color.parseColor("#C77DFF"), Color.parseColor("#FF9F45")
    };

    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Piece> pieces = new ArrayList<>();
    private final Random random = new Random();
    private ValueAnimator burstAnimator;
    /**
     * Elapsed seconds of the running burst.
     */
    private float elapsed = 0f;

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 喷出一次彩纸；上一次未结束时重新开始。
     */
    public void burst() {
        // Cancelling fires the old animator's end listener, which clears the piece list, so the
        // cancel has to happen before the new pieces are added.
        if (burstAnimator != null) {
            burstAnimator.cancel();
        }
        float density = getResources().getDisplayMetrics().density;
        float originX = getWidth() / 2f;
        // The origin is the top-quarter point of the horizontal centre line.
        float originY = getHeight() / 4f;
        pieces.clear();
        for (int i = 0; i < PIECE_COUNT; i++) {
            Piece piece = new Piece();
            piece.startX = originX;
            piece.startY = originY;
            // 向上半圈的随机方向喷出，速度单位 dp/秒
            double angle = Math.PI + random.nextDouble() * Math.PI;
            // The speed is 250 to 700 dp per second, converted to pixels per second.
            float speed = (250 + random.nextFloat() * 450) * density;
            piece.velocityX = (float) Math.cos(angle) * speed;
            // Angles from π to 2π give a sine that is zero or negative, so velocityY points up on
            // screen, where y grows downward.
            piece.velocityY = (float) Math.sin(angle) * speed;
            // The spin is between −360 and +360 degrees per second, in either direction.
            piece.rotationSpeed = (random.nextFloat() - 0.5f) * 720f;
            // The width is 6 to 12 dp and the height is half the width, giving a 2:1 strip.
            piece.width = (6 + random.nextFloat() * 6) * density;
            piece.height = piece.width * 0.5f;
            piece.color = COLORS[random.nextInt(COLORS.length)];
            pieces.add(piece);
        }

        // The value runs from 0 to 3 linearly over 3000 ms, so it is directly the elapsed time in
        // seconds.
        burstAnimator = ValueAnimator.ofFloat(0f, BURST_DURATION / 1000f);
        burstAnimator.setDuration(BURST_DURATION);
        burstAnimator.setInterpolator(new LinearInterpolator());
        burstAnimator.addUpdateListener(animation -> {
            elapsed = (float) animation.getAnimatedValue();
            invalidate();
        });
        burstAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With the list empty, onDraw returns early and the view is blank until the next
                // burst.
                pieces.clear();
                invalidate();
            }
        });
        burstAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (burstAnimator != null) {
            burstAnimator.cancel();
            burstAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieces.isEmpty()) {
            return;
        }
        // Gravity is 900 dp/s², converted to pixels through the density, the same as the
        // velocities.
        float gravity = 900 * getResources().getDisplayMetrics().density;
        float totalSeconds = BURST_DURATION / 1000f;
        // 最后三分之一时间里淡出
        float fade = Math.min(1f, (totalSeconds - elapsed) / (totalSeconds / 3f));
        for (Piece piece : pieces) {
            float x = piece.startX + piece.velocityX * elapsed;
            // y = y0 + vy·t + ½·g·t²: a piece launched upward rises, stops and then falls as the
            // positive gravity term overtakes the negative velocity term.
            float y = piece.startY + piece.velocityY * elapsed + 0.5f * gravity * elapsed * elapsed;
            piecePaint.setColor(piece.color);
            // The clamp at 0 keeps alpha non-negative if elapsed ever passes the total.
            piecePaint.setAlpha((int) (255 * Math.max(0f, fade)));
            canvas.save();
            // Rotating about the piece's own centre spins it in place rather than swinging it
            // around the origin. save and restore keep each piece's rotation from affecting the
            // next.
            canvas.rotate(piece.rotationSpeed * elapsed, x, y);
            canvas.drawRect(x - piece.width / 2f, y - piece.height / 2f, x + piece.width / 2f, y + piece.height / 2f, piecePaint);
            canvas.restore();
        }
    }

    /**
     * 一片彩纸：起点、初速度（像素/秒）、旋转速度（度/秒）、大小和颜色。
     */
    private static class Piece {
        float startX;
        float startY;
        float velocityX;
        float velocityY;
        float rotationSpeed;
        float width;
        float height;
        int color;
    }
}
