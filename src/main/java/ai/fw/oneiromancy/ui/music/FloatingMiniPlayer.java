/*
 * Provides a self-contained floating mini player view that inflates its own layout, shows a
 * circle-cropped cover loaded with Glide, and spins the cover container while playing. Callers
 * drive it through update, updatePlayState, show and hide; it keeps no playlist data of its own.
 * onTouchEvent tells a drag from a tap using the system touch slop, keeps the view inside a margin
 * while dragging and snaps it to the nearer side on release, while a tap opens MusicPlayActivity.
 * Screen width and height are read once in init and used by every position calculation.
 */
package ai.fw.oneiromancy.ui.music;

import ai.fw.oneiromancy.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class FloatingMiniPlayer extends FrameLayout {
    private View albumCoverContainer;  // 专辑封面容器（用于旋转动画）
    private ImageView albumCover;       // 专辑封面图片
    private ImageView playIcon;         // 播放/暂停图标

    // 动画
    private ObjectAnimator rotationAnimator;
    /**
     * Records the last state passed to updatePlayState.
     */
    private boolean isPlaying = false;

    // 位置拖动相关
    private float downX, downY;
    private float startX, startY;
    /**
     * Also read by the click listener; it is cleared 200 ms after release rather than at once.
     */
    private boolean isDragging = false;
    private int touchSlop;
    /**
     * Taken once in init from the resources' display metrics and not refreshed afterwards.
     */
    private int screenWidth, screenHeight;
    /**
     * Raw 16, passed through SizeUtils.dp2px at every use as a position.
     */
    private int margin =16;

    public FloatingMiniPlayer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FloatingMiniPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingMiniPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the layout, animator and click handling are set up the
     * same whichever one inflation uses.
     */
    private void init(Context context) {
        inflate(context, R.layout.floating_mini_player, this);

        albumCoverContainer = findViewById(R.id.album_cover_container);
        albumCover = findViewById(R.id.mini_album_cover);
        playIcon = findViewById(R.id.mini_play_icon);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // 初始化旋转动画
        initRotationAnimation();

        // 点击事件
        setOnClickListener(v -> {
            // performClick is called only on a non-drag release, so this check passes whenever a
            // tap reaches it.
            if (!isDragging) {
                // 跳转到播放详情页
                android.content.Intent intent = new android.content.Intent(context,
                        ai.fw.oneiromancy.ui.activity.music.play.MusicPlayActivity.class);
                context.startActivity(intent);
            }
        });

        LogUtils.i("FloatingMiniPlayer", "初始化完成");
    }

    private void initRotationAnimation() {
        rotationAnimator = ObjectAnimator.ofFloat(albumCoverContainer, "rotation", 0f, 360f);
        rotationAnimator.setDuration(20000);  // 20秒转一圈
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * 吸附到边缘
     */
    private void snapToEdge() {
        float x = getX();
        float targetX;

        // Example: screen 1080 px, view 200 px, margin 48 px; x 300 is left of 540, so it snaps to
        // 48, while x 700 goes to 1080 - 200 - 48 = 832.
        if (x < screenWidth / 2f) {
            // 吸附到左边
            targetX = SizeUtils.dp2px(margin);
        } else {
            // 吸附到右边
            targetX = screenWidth - getWidth() - SizeUtils.dp2px(margin);
        }

        animate()
                .x(targetX)
                .setDuration(200)
                .start();
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    /**
     * 隐藏悬浮条
     */
    public void hide() {
        LogUtils.i("FloatingMiniPlayer", "hide");
        // A view already GONE or INVISIBLE is left alone. After the fade the spin is cancelled and
        // the rotation reset, so a later start begins upright; alpha stays 0 until show raises it.
        if (getVisibility() == VISIBLE) {
            animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction(() -> {
                        setVisibility(GONE);
                        // 停止旋转
                        if (rotationAnimator.isRunning()) {
                            rotationAnimator.cancel();
                        }
                        albumCoverContainer.setRotation(0);
                    })
                    .start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endlessly repeating spin when the view leaves the window.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    // ==================== 触摸事件处理（拖动和吸附）====================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                isDragging = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;

                // Movement within the touch slop on both axes stays a tap; for example with a slop
                // of 8 px a 5 px wobble does not start a drag.
                if (!isDragging && (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop)) {
                    isDragging = true;
                }

                if (isDragging) {
                    float newX = startX + deltaX;
                    float newY = startY + deltaY;

                    // 边界限制
                    newX = Math.max(SizeUtils.dp2px(margin), Math.min(newX, screenWidth - getWidth() - SizeUtils.dp2px(margin)));
                    newY = Math.max(SizeUtils.dp2px(margin), Math.min(newY, screenHeight - getHeight() - SizeUtils.dp2px(margin)));

                    setX(newX);
                    setY(newY);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    snapToEdge();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // DOWN is consumed here, so the click listener runs only through this call.
                    performClick();
                }
                // 重置拖动状态
                postDelayed(() -> isDragging = false, 200);
                return true;
        }

        // Other actions fall through to FrameLayout's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 设置初始位置（右下角）
     */
    public void setInitialPosition() {
        // Posted so getWidth and getHeight are measured first. Before layout they are 0, and the
        // bar would sit partly off-screen. y sits an extra dp2px(80) above the bottom margin.
        post(() -> {
            // Example on a 1080 by 2340 screen with a 200 by 200 view at 3x density: x = 1080 -
            // 200 - 48 = 832 and y = 2340 - 200 - 48 - 240 = 1852.
            float x = screenWidth - getWidth() - SizeUtils.dp2px(margin);
            float y = screenHeight - getHeight() - SizeUtils.dp2px(margin) - SizeUtils.dp2px(80);
            setX(x);
            setY(y);
            LogUtils.i("FloatingMiniPlayer", "初始位置: x=" + x + ", y=" + y);
        });
    }

    /**
     * 显示悬浮条
     */
    public void show() {
        LogUtils.i("FloatingMiniPlayer", "show");
        // Alpha is set to 0 first, so a view left transparent by hide, or newly visible, fades in
        // from nothing. A visible view fades in too: that cancels a fade-out still running from
        // hide, and with it hide's end action that would set GONE.
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
        }
        animate()
                .alpha(1f)
                .setDuration(300)
                .start();
    }

    // ==================== 公开方法 ====================

    /**
     * 更新歌曲信息（使用 Glide 加载到 albumCover）
     *
     * @param title    歌曲名
     * @param artist   歌手（备用）
     * @param coverUrl 封面图片 URL（必需）
     * @param playing  是否正在播放（控制旋转动画）
     */
    public void update(@NonNull String title, @NonNull String artist, @NonNull String coverUrl, boolean playing) {
        // Glide.with(this) ties the load to this view; the logo shows while the cover loads and
        // when it fails. The play state is applied before show, so the spin is already set when
        // the bar fades in.
        LogUtils.i("FloatingMiniPlayer", "update: song=" + title + ", playing=" + playing);

        // 使用 Glide 加载封面到 albumCover
        Glide.with(this)
                .load(coverUrl)
                .transform(new CircleCrop())
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .into(albumCover);

        // 更新播放状态并控制旋转动画
        updatePlayState(playing);

        // 显示悬浮条
        show();
    }

    /**
     * 仅更新播放状态（暂停/播放）
     */
    public void updatePlayState(boolean playing) {
        LogUtils.i("FloatingMiniPlayer", "updatePlayState: " + playing);
        this.isPlaying = playing;

        if (playing) {
            // 暂停过的动画需要恢复，否则从头启动
            if (rotationAnimator.isPaused()) {
                rotationAnimator.resume();
            } else if (!rotationAnimator.isRunning()) {
                rotationAnimator.start();
            }
            // The play icon is hidden while playing and shown while paused.
            playIcon.setVisibility(GONE);
        } else {
            if (rotationAnimator.isRunning()) {
                rotationAnimator.pause();
            }
            playIcon.setVisibility(VISIBLE);
        }
    }
}
