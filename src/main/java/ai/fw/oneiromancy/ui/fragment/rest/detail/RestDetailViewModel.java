/*
 * Runs a timed meditation session that loops the chosen music while a countdown of the selected
 * length ticks once per second. On creation it takes the shared media player, installs its
 * listener and shows a duration dialog; the choice sets the total time and immediately toggles
 * playback. togglePlay is the single entry point and picks restart, pause or start from
 * isCompleted and isPlaying. A pause keeps remainingMillis, so the next start resumes the
 * countdown where it stopped. Observable fields feed data binding, RestDetailEvents tells the
 * activity when to animate, and a finished countdown stops the music and fires both pause and stop
 * events.
 */
package ai.fw.oneiromancy.ui.fragment.rest.detail;

import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.breathe_end.BreatheEndDialog;
import ai.fw.oneiromancy.ui.music.AppMusicManager;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Locale;

public class RestDetailViewModel extends ToolbarViewModel<DataRepository> {

    private CountDownTimer countDownTimer;
    private static final long COUNTDOWN_INTERVAL = 1000; // 1秒更新一次
    /**
     * Kept separate from remainingMillis, because progress is measured against this full length
     * even across pauses.
     */
    private long countdownTotalMillis = 10 * 60 * 1000; // 默认10分钟

    private MediaPlayerManager mediaPlayerManager;
    private MusicBean currentMusic;

    // UI状态
    public ObservableField<String> musicName = new ObservableField<>("放松音乐");
    public ObservableField<String> musicImg = new ObservableField<>("");
    public ObservableField<String> countdownText = new ObservableField<>("10:00");
    public ObservableField<String> statusText = new ObservableField<>("开始冥想");
    public ObservableField<String> imgUrl = new ObservableField<>();//冥想图

    public ObservableInt progress = new ObservableInt(0);
    public ObservableBoolean isPlaying = new ObservableBoolean(false);
    /**
     * Set only when the countdown finishes and cleared by resetMeditation; togglePlay checks it
     * before anything else.
     */
    public ObservableBoolean isCompleted = new ObservableBoolean(false);

    // 状态标记
    private boolean isPaused = false;
    /**
     * Starts at the default duration; setTotalTime and resetMeditation restore the full duration.
     */
    private long remainingMillis = countdownTotalMillis;
    // 时间选择相关
    private int totalMinutes = 10; // 默认10分钟
    // 事件类
    public RestDetailEvents uc = new RestDetailEvents();

    /**
     * Void events are fired with call() and valued ones with setValue(); RestDetailActivity
     * observes all five.
     */
    public static class RestDetailEvents {
        public SingleLiveEvent<Void> startEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> pauseEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> progressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> maxProgressEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> stopEvent = new SingleLiveEvent<>();
    }

    public RestDetailViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void loadMusic(MusicBean musicBean) {
        setMusicData(musicBean);
    }

    /**
     * One command serves as play, pause and restart; togglePlay picks which by state.
     */
    public ReplyCommand<Void> toggleMeditationCommand = new ReplyCommand<>(this::togglePlay);

    @Override
    public void onCleared() {
        super.onCleared();
        // The activity's onDestroy also calls release, so this cleanup may run twice for one
        // screen; release cancels the timer and nulls the reference before either call returns.
        release();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_details_back);
        // The player is obtained with the current top activity as context.
        // setupMediaPlayerListener dereferences it next, so this line must run first.
        mediaPlayerManager = MediaPlayerManager.getInstance(ActivityUtils.getTopActivity());
        // 设置监听器
        setupMediaPlayerListener();
        // The session starts only once the dialog reports a duration; until then the fields keep
        // their 10-minute defaults.
        showTimeDialog();
    }

    /**
     * 释放资源
     */
    public void release() {
        stopMeditation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setMusicData(MusicBean musicBean) {
        currentMusic = musicBean;
        if (musicBean != null) {
            imgUrl.set(musicBean.getMusic_img());
            musicName.set(currentMusic.getMusic_name());
            musicImg.set(musicBean.getMusic_img());
        }
    }

    /**
     * Sets the session length and resets the countdown to it; for example, 15 gives 900000 ms, a
     * max progress of 900 and the text "15:00".
     */
    public void setTotalTime(int totalMinutes) {
        this.totalMinutes = totalMinutes;
        // The trailing 1000L makes the last multiplication long, so the millisecond total is
        // computed as a long.
        this.countdownTotalMillis = totalMinutes * 60 * 1000L;
        this.remainingMillis = countdownTotalMillis;
        // 设置progress圈的最大值为总秒数
        uc.maxProgressEvent.setValue(totalMinutes * 60);
        // 更新倒计时显示
        countdownText.set(String.format(Locale.getDefault(), "%02d:00", totalMinutes));

        LogUtils.i("设置倒计时总时长: " + totalMinutes + "分钟");
    }

    /**
     * 播放/暂停
     */
    private void togglePlay() {
        // The completed check wins over the others, so a tap after finishing restarts from the
        // full duration instead of resuming with the leftover remainingMillis.
        if (isCompleted.get()) {
            // 如果已完成，重置并重新开始
            resetMeditation();
            startMeditation();
        } else if (isPlaying.get()) {
            pauseMeditation();
        } else {
            startMeditation();
        }
    }

    /**
     * 开始冥想
     */
    private void startMeditation() {
        // Without a music source no state changes, so neither the timer nor the start event runs.
        if (currentMusic == null || TextUtils.isEmpty(currentMusic.getMusic_source())) {
            toast("请选择音乐");
            return;
        }

        isPlaying.set(true);
        isPaused = false;
        statusText.set("冥想中...");

        // 开始播放音乐
        playMusic();

        // 启动倒计时
        startCountdown();

        // 通知开始
        uc.startEvent.call();
    }

    /**
     * 暂停冥想
     */
    private void pauseMeditation() {
        // remainingMillis stays as the last tick stored it, so the next startMeditation resumes
        // from that point.
        isPlaying.set(false);
        isPaused = true;
        statusText.set("已暂停");

        // 暂停音乐
        if (mediaPlayerManager.isPlaying()) {
            mediaPlayerManager.pause();
        }

        // 暂停倒计时
        if (countDownTimer != null) {
            // The timer object is kept here; startCountdown later cancels it and replaces it with
            // a new one built from remainingMillis.
            countDownTimer.cancel();
        }

        uc.pauseEvent.call();
    }

    /**
     * 停止冥想
     */
    private void stopMeditation() {
        isPlaying.set(false);
        isPaused = false;

        // 停止音乐
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stop();
        }

        // 停止倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Stopping reuses pauseEvent, so the activity shows the play icon and halts the breathing
        // circle and disc, but shows no confetti.
        uc.pauseEvent.call();
    }

    /**
     * 重置冥想
     */
    private void resetMeditation() {
        // Stopping first cancels the old timer, so it cannot tick again and overwrite
        // remainingMillis after the reset below.
        stopMeditation();
        // Restores the full duration so startCountdown builds a fresh timer, and progress restarts
        // at 0.
        remainingMillis = countdownTotalMillis;
        progress.set(0);

        countdownText.set(String.format(Locale.getDefault(), "%02d:00", totalMinutes));
        statusText.set("开始冥想");
        isCompleted.set(false);
    }

    /**
     * 播放音乐
     */
    private void playMusic() {
        if (currentMusic == null || TextUtils.isEmpty(currentMusic.getMusic_source())) {
            return;
        }

        // 停止全局音乐播放
        AppMusicManager.getInstance(getApplication()).clearPlaylist();

        // 播放当前音乐
        mediaPlayerManager.play(currentMusic.getMusic_source(), true);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Cancelling first keeps only one timer ticking. A new one is built on each start because
        // a CountDownTimer's duration is fixed when it is constructed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(remainingMillis, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on every tick so a pause can resume from it; the stored value can lag the
                // true remaining time by up to one interval.
                remainingMillis = millisUntilFinished;
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onMeditationComplete();
            }
        };

        countDownTimer.start();
    }

    /**
     * 更新倒计时显示
     */
    private void updateCountdown(long millisUntilFinished) {
        // Integer division truncates: 594500 ms gives 594 s, which is shown as "09:54".
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        countdownText.set(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

        // 更新进度（已完成的秒数）
        int completedSeconds = (int) ((countdownTotalMillis - millisUntilFinished) / 1000);
        // With a 600000 ms total and 594500 ms left, (600000 - 594500) / 1000 gives 5 completed
        // seconds, which go to both the binding field and the activity.
        progress.set(completedSeconds);
        uc.progressEvent.setValue(completedSeconds);
    }

    /**
     * 冥想完成
     */
    private void onMeditationComplete() {
        isPlaying.set(false);
        isCompleted.set(true);
        statusText.set("冥想完成！");
        countdownText.set("00:00");
        // Fills progress to the full seconds count, since the last tick may leave it short of the
        // total.
        progress.set((int) (countdownTotalMillis / 1000));

        // 停止音乐
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stop();
        }

        // pauseEvent first halts the breathing circle and the disc; stopEvent then resets the disc
        // and triggers the confetti.
        uc.pauseEvent.call();
        uc.stopEvent.call();
        toast("恭喜你完成了" + totalMinutes + "分钟冥想！");
    }

    /**
     * 设置媒体播放器监听器
     */
    private void setupMediaPlayerListener() {
        mediaPlayerManager.setListener(new MediaPlayerManager.Listener() {

            @Override
            public void onBufferingUpdate(int percent) {
            }

            @Override
            public void onCompletion() {
                // Replays the track when it ends mid-session, so the music lasts as long as the
                // countdown. After a pause or finish, the completion is ignored.
                if (isPlaying.get()) {
                    playMusic();
                }
            }

            @Override
            public void onError(int what, int extra) {
                toast("音乐播放失败");
                // stopMeditation keeps remainingMillis and leaves isCompleted false, so the next
                // toggle resumes the countdown from where the error interrupted it.
                stopMeditation();
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onPrepared() {
            }

            @Override
            public void onStop() {
            }
        });
    }

    /**
     * 显示开始时间选择对话框
     */
    private void showTimeDialog() {
        BreatheEndDialog dialog = new BreatheEndDialog();
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        // The listener is attached after show(), and setTotalTime treats the chosen value as
        // minutes.
        dialog.setActionListener(new BreatheEndDialog.OnEndListener() {
            @Override
            public void onEnd(int time) {
                LogUtils.i("选择的时间=" + time + "分钟");
                setTotalTime(time);
                // When nothing is playing, this takes the start branch and begins the music and a
                // countdown of the chosen length.
                togglePlay();
            }
        });
    }
}
