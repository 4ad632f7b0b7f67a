/*
 * Wraps one MediaPlayer per manager in its own state field (idle, preparing, playing, paused,
 * completed, error), which decides which calls take effect. play creates or resets the player and
 * prepares it asynchronously, and the prepared callback starts playback unless a pause came in
 * meanwhile. While playing, a main-thread Runnable reposts itself every progressIntervalMs to
 * report position and duration, and every state change stops or restarts it. A static weak
 * reference marks the manager that last started, so play and resume on another manager pause that
 * one first.
 */
package ai.fw.libcoremodel.manage;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 对 MediaPlayer 的封装：按 URL 异步准备后自动播放，支持暂停/继续/停止/跳转/循环，
 * 并按设定的间隔在主线程回调播放进度。
 * <p>
 * getInstance gives the app-wide player (music player and mini player bar share it); a screen
 * that plays its own audio creates one with the constructor. Only one manager plays at a time:
 * starting one pauses the one that was playing.
 */
public class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";

    /**
     * The player's own state is never queried: each public method checks this field before
     * touching the player, for example seekTo only in PLAYING, PAUSED or COMPLETED.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_ERROR = 5;

    private static volatile MediaPlayerManager sInstance;
    /**
     * 当前正在播放的管理器。Weak, so a screen's manager that was never released does not leak.
     */
    private static WeakReference<MediaPlayerManager> sPlayingManager;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Listener listener;
    private int state = STATE_IDLE;
    /**
     * Whether playback starts when preparation ends; a pause during preparation clears it.
     */
    private boolean playWhenPrepared = true;
    private long progressIntervalMs = 1000;

    /**
     * The loop ends by not reposting once state leaves PLAYING or the player is gone; at the
     * default 1000 ms a three-minute track gets about 180 onProgress calls.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING || mediaPlayer == null) {
                return;
            }
            if (listener != null) {
                listener.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
            mainHandler.postDelayed(this, progressIntervalMs);
        }
    };

    public MediaPlayerManager(Context context) {
        // Only the application context is kept, so a screen that passes itself is not held by the
        // manager or the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * The context of the first call builds the shared instance; contexts passed later are ignored.
     */
    public static MediaPlayerManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MediaPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new MediaPlayerManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置播放监听，替换之前的监听。
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 设置进度回调间隔（毫秒）
     */
    public void setProgressIntervalMs(long intervalMs) {
        this.progressIntervalMs = intervalMs;
    }

    /**
     * 播放网络或本地音频，准备完成后自动开始。
     */
    public void play(String url) {
        play(url, false);
    }

    /**
     * @param looping 是否循环播放；循环时不会回调 onCompletion。
     */
    public void play(String url, boolean looping) {
        // Progress stops before the reset so no tick reads a player that is being reset.
        stopProgress();
        pauseOtherManager();
        if (mediaPlayer == null) {
            mediaPlayer = createPlayer();
        } else {
            // reset works from every state, including a preparation still running.
            mediaPlayer.reset();
        }
        // State stays IDLE until preparation is requested; if setDataSource or prepareAsync
        // throws, the catch sets ERROR instead.
        state = STATE_IDLE;
        playWhenPrepared = true;
        try {
            // Set on every play, since reset clears the player's settings.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.setLooping(looping);
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync succeeded, so a failed play does not make this the
            // manager that others pause.
            sPlayingManager = new WeakReference<>(this);
        } catch (Exception e) {
            LogUtils.e(TAG, "play failed: " + url + " " + e.getMessage());
            state = STATE_ERROR;
            if (listener != null) {
                // Setup failures reach the same onError as player errors, with fixed codes, since
                // MediaPlayer gives no what/extra for an exception.
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (!playWhenPrepared) {
                // Paused while preparing: onPaused was already sent, resume starts it.
                state = STATE_PAUSED;
                return;
            }
            mp.start();
            state = STATE_PLAYING;
            startProgress();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            state = STATE_COMPLETED;
            stopProgress();
            if (listener != null) {
                listener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtils.e(TAG, "error what=" + what + " extra=" + extra);
            state = STATE_ERROR;
            stopProgress();
            if (listener != null) {
                listener.onError(what, extra);
            }
            // Handled here, so MediaPlayer does not also call onCompletion.
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        });
        return player;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * 暂停；准备中调用时，准备完成后不自动播放。
     */
    public void pause() {
        // From PLAYING the player pauses at once; from PREPARING only the flag changes and the
        // prepared callback later parks in PAUSED. Any other state returns before onPaused is
        // sent.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
        } else if (state == STATE_PREPARING) {
            playWhenPrepared = false;
        } else {
            return;
        }
        stopProgress();
        if (listener != null) {
            listener.onPaused();
        }
    }

    /**
     * 继续播放；播放完成后调用会从头开始。
     */
    public void resume() {
        // PAUSED and COMPLETED start the player directly; a paused preparation only gets its flag
        // back so the prepared callback starts it. onResume is sent in both cases.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            pauseOtherManager();
            mediaPlayer.start();
            state = STATE_PLAYING;
            sPlayingManager = new WeakReference<>(this);
            startProgress();
        } else if (state == STATE_PREPARING && !playWhenPrepared) {
            playWhenPrepared = true;
        } else {
            return;
        }
        if (listener != null) {
            listener.onResume();
        }
    }

    /**
     * 停止播放；之后需要重新 play。
     */
    public void stop() {
        // IDLE means nothing is loaded, so a second stop sends no second onStop.
        if (mediaPlayer == null || state == STATE_IDLE) {
            return;
        }
        mediaPlayer.reset();
        state = STATE_IDLE;
        stopProgress();
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * 跳转到指定位置（毫秒），仅在已准备好时有效。
     */
    public void seekTo(int positionMs) {
        if (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    /**
     * 释放播放器。The manager stays usable: the next play creates a new player.
     */
    public void release() {
        // No listener call is made here, and the static playing reference may still point at this
        // manager; a later pauseOtherManager then calls pause, which returns at IDLE.
        stopProgress();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    private void pauseOtherManager() {
        MediaPlayerManager other = sPlayingManager != null ? sPlayingManager.get() : null;
        // Skipping itself keeps a new play on the same manager from sending onPaused for its own
        // track.
        if (other != null && other != this) {
            other.pause();
        }
    }

    private void startProgress() {
        // Removing first keeps a second start from leaving two ticks running, which would double
        // the onProgress rate.
        mainHandler.removeCallbacks(progressRunnable);
        mainHandler.post(progressRunnable);
    }

    private void stopProgress() {
        mainHandler.removeCallbacks(progressRunnable);
    }

    /**
     * 播放状态回调，全部在主线程。Every method has an empty default, so a caller overrides only
     * what it needs.
     */
    public interface Listener {

        default void onPrepared() {
        }

        default void onPaused() {
        }

        default void onStop() {
        }

        default void onResume() {
        }

        default void onCompletion() {
        }

        /**
         * @param position 当前位置（毫秒）
         * @param duration 总时长（毫秒）
         */
        default void onProgress(int position, int duration) {
        }

        default void onError(int what, int extra) {
        }

        default void onBufferingUpdate(int percent) {
        }
    }
}
