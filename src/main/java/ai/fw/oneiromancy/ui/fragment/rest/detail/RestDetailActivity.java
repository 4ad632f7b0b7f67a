/*
 * Shows the detail screen for one piece of relaxation music and mirrors the view model's playback
 * state in the UI. The launching Intent carries a MusicBean under one extra key, and initData
 * hands it to the view model. Observers then react to the view model's start, pause, stop,
 * progress and max-progress events by driving the breathing circle, the play/pause icon, the
 * progress circle, the confetti and a rotating disc image. The disc animator is created lazily,
 * paused and resumed in place, and discarded on stop or destroy, so after a stop the rotation
 * restarts from zero. Leaving the screen pauses an active session through the same toggle command
 * the UI uses.
 */
package ai.fw.oneiromancy.ui.fragment.rest.detail;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityRestDetailBinding;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class RestDetailActivity extends BaseActivity<ActivityRestDetailBinding, RestDetailViewModel> {
    /**
     * Key shared by start and initData; both must use it so the parcelable extra can be read back.
     */
    private static final String EXTRA_MUSIC = "music";

    // 转盘动画
    private ObjectAnimator discAnimator;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rest_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // 从Intent获取音乐数据
        MusicBean musicBean = getIntent().getParcelableExtra(EXTRA_MUSIC);
        // Without an extra the view model keeps its default name and has no music, so trying to
        // start only shows a toast and nothing plays.
        if (musicBean != null) {
            viewModel.loadMusic(musicBean);
        }
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public RestDetailViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(RestDetailViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听开始事件
        viewModel.uc.startEvent.observe(this, aVoid -> {
            binding.breatheCircle.startBreathing();
            binding.ivPlayPause.setImageResource(R.drawable.ic_rest_pause);
            // 开始转盘动画
            startDiscRotation();
        });
        //监听暂停事件
        viewModel.uc.pauseEvent.observe(this, aVoid -> {
            binding.breatheCircle.pauseBreathing();
            binding.ivPlayPause.setImageResource(R.drawable.ic_rest_play);
            // 暂停转盘动画
            pauseDiscRotation();
        });

        //监听停止事件
        viewModel.uc.stopEvent.observe(this, aVoid -> {
            binding.ivPlayPause.setImageResource(R.drawable.ic_rest_play);
            // Only a finished countdown fires stopEvent, so the burst plays once per completed
            // session and not on a manual pause.
            binding.confettiView.burst();
            // 停止转盘动画
            stopDiscRotation();
        });

        //监听进度更新
        viewModel.uc.progressEvent.observe(this, progress -> {
            binding.progressCircle.setProgress(progress);
        });

        //监听最大进度设置
        viewModel.uc.maxProgressEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer max) {
                // The max comes from setTotalTime as the duration in seconds, which matches the
                // completed-seconds values sent through progressEvent.
                binding.progressCircle.setMaxProgress(max);
            }
        });
    }
    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }
    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
    @Override
    public void onDestroy() {
        // 停止转盘动画
        stopDiscRotation();
        if (viewModel != null) {
            viewModel.release();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // 如果正在播放，则暂停
        if (viewModel != null && viewModel.isPlaying.get()) {
            // This is the toggle command, but the isPlaying guard means it can only take the pause
            // branch here, never start or restart.
            viewModel.toggleMeditationCommand.execute();
        }
    }
    /**
     * 启动activity
     */
    public static void start(Context context, MusicBean musicBean) {
        Intent intent = new Intent(context, RestDetailActivity.class);
        intent.putExtra(EXTRA_MUSIC, musicBean);
        context.startActivity(intent);
    }

    /**
     * 开始转盘旋转
     */
    private void startDiscRotation() {
        if (discAnimator == null) {
            discAnimator = ObjectAnimator.ofFloat(binding.musicImg, "rotation", 0f, 360f);
            // One full turn every 10000 ms with a linear interpolator gives a constant 36 degrees
            // per second.
            discAnimator.setDuration(10000); // 10秒转一圈
            discAnimator.setInterpolator(new LinearInterpolator());
            discAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            discAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
        
        // A paused animator keeps its current angle, so resume continues from there. Start is
        // skipped while the animator is already running, so repeated start events do not reset the
        // angle.
        if (discAnimator.isPaused()) {
            discAnimator.resume();
        } else if (!discAnimator.isRunning()) {
            discAnimator.start();
        }
    }

    /**
     * 暂停转盘旋转
     */
    private void pauseDiscRotation() {
        // Only a running animator is paused, so a pause that arrives before any start does
        // nothing.
        if (discAnimator != null && discAnimator.isRunning()) {
            discAnimator.pause();
        }
    }

    /**
     * 停止转盘旋转
     */
    private void stopDiscRotation() {
        if (discAnimator != null) {
            discAnimator.cancel();
            // Dropping the reference forces the next startDiscRotation to build a new animator
            // that begins at 0 degrees.
            discAnimator = null;
        }
        // Also reached from onDestroy, so the binding and view are checked before the image is
        // reset to its unrotated position.
        if (binding != null && binding.musicImg != null) {
            binding.musicImg.setRotation(0f);
        }
    }
}
