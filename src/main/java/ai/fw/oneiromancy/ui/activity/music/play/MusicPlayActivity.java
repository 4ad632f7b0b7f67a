/*
 * Plays a music category on a record-player screen. initData hands the MusicCategory from the
 * intent to MusicPlayViewModel. initView builds the cover-rotation and needle animators before it
 * observes viewModel.isPlaying, whose callback starts or pauses them. The lyric LiveData is
 * cleaned into lines for lyricView. Seek bar gestures pause the track, seek and resume it. The
 * activity registers with the AppMusicManager singleton so each new track is passed to the view
 * model. onResume reconciles the manager's playing flag with the view model's flag, and
 * onDestroyBeforeUnbind removes both listeners and cancels the animators.
 */
package ai.fw.oneiromancy.ui.activity.music.play;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityMusicPlayBinding;
import ai.fw.oneiromancy.ui.music.AppMusicManager;
import ai.fw.libcoremodel.base.ViewModelFactory;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MusicPlayActivity extends BaseActivity<ActivityMusicPlayBinding, MusicPlayViewModel>
        implements AppMusicManager.OnPlayStateChangeListener
{
    private static final String EXTRA_CATEGORY = "music_category";
    private ObjectAnimator albumRotateAnimator;

    private ObjectAnimator discAnimator;
    private ObjectAnimator needleRotateAnimator;
    private Observable.OnPropertyChangedCallback playingCallback;

    @Override
    public MusicPlayViewModel initViewModel() {
        // The factory builds the view model with the application context, and ViewModelProviders
        // keeps the same instance across configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(MusicPlayViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music_play;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // With no category extra, getParcelableExtra returns null, so nothing is loaded and the
        // screen keeps its defaults.
        MusicCategory category = getIntent().getParcelableExtra(EXTRA_CATEGORY);
        if (category != null) {
            viewModel.setMusicCategory(category);
        }

        getIntent().getBooleanExtra("is_playing", true);
    }

    @Override
    public void initView() {
        super.initView();
        initAlbumRotateAnimation(); // 专辑封面动画
        initNeedleAnimation();      // 初始化唱针动画
        observePlayingState();      // 监听播放状态
        setupSeekBarListener();
        // Registered here and removed in onDestroyBeforeUnbind. The manager is a singleton and
        // would otherwise keep calling a destroyed activity.
        registerMusicManagerListener();
    }

    /** 注册播放管理器监听器 */
    private void registerMusicManagerListener() {
        // 注册播放管理器监听器
        AppMusicManager.getInstance(this).addOnPlayStateChangeListener(this);
    }

    /** LiveData数据监听 */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.musicLyric.observe(this, lyricText -> {
            // An empty or null lyric leaves the lines already shown on lyricView unchanged.
            if (TextUtils.isEmpty(lyricText)) {
                return;
            }
            // "[^\\]]+" 表示匹配一个或多个任意非 ']' 的字符
            String cleanedText = lyricText.replaceAll("\\[[^\\]]+\\]", "");
            // 使用正则 "/" 或 "\r" 或 "\n" 进行分割
            // [/\r\n]+ 表示匹配：斜杠 / 或 回车 \r 或 换行 \n 中的任意一个（+号表示连续出现也算一个分割点）
            // 加上 .trim() 是为了防止分割后的句子前后带有空格
            List<String> allLines = Arrays.stream(cleanedText.split("[/\\r\\n]+"))
                    .map(String::trim) // 去除每一行前后的空格
                    .filter(line -> !line.isEmpty()) // 过滤掉空行
                    .collect(Collectors.toList());

            binding.lyricView.setLyrics(allLines);
        });

        // 监听中间区域点击事件
        binding.lyricView.setOnMiddleRegionClickListener(() -> {
                // 处理中间区域点击事件，调用ViewModel的逻辑
                viewModel.onMiddleRegionClick();
        });
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    // AppMusicManager.OnPlayStateChangeListener
    @Override
    public void onCurrentMusicChanged(MusicInfo music, int index) {
        // The view model is updated on the main thread whichever thread the manager calls from. A
        // null track is ignored.
        runOnUiThread(() -> {
            if (music != null) {
                viewModel.playMusicEntity(music);
            }
        });
    }

    /** 初始化专辑封面旋转动画 */
    private void initAlbumRotateAnimation() {
        // 初始化唱片旋转动画 (20秒匀速转圈，旋转一圈循环)
        albumRotateAnimator = ObjectAnimator.ofFloat(binding.ivAlbumCover, View.ROTATION, 0f, 360f);
        albumRotateAnimator.setDuration(20000);
        // With infinite repeats and RESTART mode, each turn goes 0 to 360 degrees and jumps back
        // to 0, which looks seamless because both angles are identical.
        albumRotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        albumRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        albumRotateAnimator.setInterpolator(new LinearInterpolator()); // 匀速
    }

    /** 初始化唱针动画 (仅负责控制旋转角度) */
    private void initNeedleAnimation() {
        // 初始角度 -30度 (抬起)
        // 结束角度 0度 (放下)
        needleRotateAnimator = ObjectAnimator.ofFloat(binding.ivNeedle, View.ROTATION, -30f, 0f);
        needleRotateAnimator.setDuration(600); // 唱针放下/抬起的动画时长

        // 布局完成后把旋转轴设在顶部中点，并置为抬起状态
        binding.ivNeedle.post(() -> {
            float w = binding.ivNeedle.getWidth()/2f;
            binding.ivNeedle.setPivotX(w);
            binding.ivNeedle.setPivotY(0);
            binding.ivNeedle.setRotation(-30f);
        });
    }

    /** 监听 ViewModel 的播放状态，控制动画开关 */
    private void observePlayingState() {
        playingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback reads the current value rather than propertyId, so every change of
                // isPlaying toggles both animations.
                if (viewModel.isPlaying.get()) {
                    LogUtils.i("开始播放");
                    startAlbumRotation();
                    playNeedleDown();
                } else {
                    LogUtils.i("暂停播放");
                    pauseAlbumRotation();
                    playNeedleUp();
                }
            }
        };
        viewModel.isPlaying.addOnPropertyChangedCallback(playingCallback);
    }

    /** 开始专辑封面旋转 */
    private void startAlbumRotation() {
        if (albumRotateAnimator != null) {
            // resume keeps the angle where the cover paused, while start would snap it back to 0
            // degrees.
            if (albumRotateAnimator.isPaused()) {
                albumRotateAnimator.resume();
            } else {
                albumRotateAnimator.start();
            }
        }
    }

    /** 暂停专辑封面旋转 */
    private void pauseAlbumRotation() {
        if (albumRotateAnimator != null && albumRotateAnimator.isRunning()) {
            albumRotateAnimator.pause();
        }
    }

    /** 放下唱针 (播放状态) */
    private void playNeedleDown() {
        if (needleRotateAnimator != null) {
            // 从 -30度 旋转到 0度
            needleRotateAnimator.setFloatValues(-30f, 0f);
            needleRotateAnimator.start();
        }
    }

    /** 抬起唱针 (暂停状态) */
    private void playNeedleUp() {
        if (needleRotateAnimator != null) {
            // 从 0度 旋转到 -30度
            needleRotateAnimator.setFloatValues(0f, -30f);
            needleRotateAnimator.start();
        }
    }

    private void setupSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            // Kept from onStartTrackingTouch to onStopTrackingTouch for one drag gesture.
            private boolean wasPlaying;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by code, such as playback updates, is not sent back as a seek.
                if (fromUser) {
                    viewModel.onSeekBarChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                wasPlaying = viewModel.isPlaying.get();
                if (wasPlaying) {
                    // onStopTrackingTouch plays again only then, so a paused track stays paused.
                    viewModel.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (wasPlaying) {
                    viewModel.play();
                }
            }
        });
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public void onDestroyBeforeUnbind() {
        // The view model can outlive this activity, so the callback is removed to stop it from
        // animating views that are gone.
        if ( viewModel != null && playingCallback != null) {
            viewModel.isPlaying.removeOnPropertyChangedCallback(playingCallback);
        }

        AppMusicManager.getInstance(this).removeOnPlayStateChangeListener(this);

        // 清理专辑旋转动画
        if (albumRotateAnimator != null) {
            albumRotateAnimator.cancel();
            // Nulling the fields makes the null checks in the start, pause and needle methods skip
            // any late callbacks.
            albumRotateAnimator = null;
        }
        // 清理唱针动画
        if (needleRotateAnimator != null) {
            needleRotateAnimator.cancel();
            needleRotateAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager's flag is read as the source of truth, and a null value counts as not
        // playing. play or pause is called only when the two flags disagree.
        boolean isPlaying = Boolean.TRUE.equals(AppMusicManager.getInstance(this).isPlaying.getValue());
        if (isPlaying && !viewModel.isPlaying.get()) {
            // 播放管理器正在播放，但UI显示未播放，启动UI动画
            LogUtils.i("onResumeplay");
            viewModel.play();
        } else if (!isPlaying && viewModel.isPlaying.get()) {
            // 播放管理器未播放，但UI显示正在播放，暂停UI动画
            LogUtils.i("onResumepause");
            viewModel.pause();
        }
    }
    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required to launch the activity.
     */
    public static void start(MusicCategory category) {
        Intent intent = new Intent(Utils.getApp(),MusicPlayActivity.class);
        // The category travels as a Parcelable under EXTRA_CATEGORY and is read back in initData.
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
