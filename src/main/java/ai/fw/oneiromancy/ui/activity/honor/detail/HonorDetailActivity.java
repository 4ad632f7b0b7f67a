/*
 * Shows one honor in detail. initData takes the Honor from the intent extras, passes it to
 * HonorDetailViewModel, and starts an endless scale pulse on the medal image. The pulse
 * AnimatorSet is kept in a field so that onDestroy can cancel it. After cancel, the end listener
 * sees the destroyed activity and does not restart the set. The file also defines a continuously
 * rotating light and a looping Y-axis flip of the medal. onStart applies the same transparent bar
 * styling as the honor list.
 */
package ai.fw.oneiromancy.ui.activity.honor.detail;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.Honor;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityHonorDetailBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class HonorDetailActivity extends BaseActivity<ActivityHonorDetailBinding, HonorDetailViewModel> {
    // 勋章缩放动画
    private AnimatorSet medalAnimatorSet;

    @Override
    public HonorDetailViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(HonorDetailViewModel.class);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_honor_detail;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the view model is never filled and the fields stay empty, but the pulse
        // still starts below.
        if (bundle != null) {
            Honor honor = bundle.getParcelable(BaseViewModel.ParameterField.BUNDLE);
            viewModel.initData(honor);
        }
        startMedalAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.TRANSPARENT)
                .navigationBarDarkIcon(false)
                .transparentNavigationBar()
                .init();
    }

    /**
     * rotationBy adds to the current rotation, so each 10 s pass continues from where the last one
     * ended. The end action calls this method again to loop. ViewPropertyAnimator runs end actions
     * only when an animation finishes normally, so a cancelled rotation is not restarted.
     */
    private void startLightRotate() {
        binding.ivLight.animate()
                .rotationBy(360)
                .setDuration(10000)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    startLightRotate();
                }).start();
    }

    /**
     * Scales the medal 1 → 1.1 → 1 over 3 s. AnimatorSet has no repeat count, so onAnimationEnd
     * starts it again, which gives an endless pulse until onDestroy cancels it.
     */
    private void startMedalAnimation() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivMedal, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivMedal, "scaleY", 1f, 1.1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration and interpolator set on the AnimatorSet override those of the child
        // animators. The X and Y scales therefore run in step for the full 3 s.
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel also ends the set, so no restart once the screen is destroyed.
                if (!isDestroyed()) {
                    animatorSet.start();
                }
            }
        });
        // Kept so onDestroy can cancel the running set.
        medalAnimatorSet = animatorSet;
        animatorSet.start();
    }

    @Override
    public void onDestroy() {
        medalAnimatorSet.cancel();
        super.onDestroy();
    }


    /**
     * Turns the medal a full 360° about its Y axis every 3 s. RESTART jumps back to 0° for each
     * repeat, and the loop never ends on its own.
     */
    private void startMedalFlipAnimation() {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.ivMedal, "rotationY", 0f, 360f);
        rotationAnimator.setDuration(3000);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Camera distance is in pixels, so it is scaled by density. At density 3 the distance is
        // 8000 × 3 = 24000, which keeps the perspective of the flip the same across screens and
        // stops the medal from looking stretched as it turns.
        float scale = getResources().getDisplayMetrics().density;
        binding.ivMedal.setCameraDistance(8000 * scale);
        rotationAnimator.start();
    }


}
