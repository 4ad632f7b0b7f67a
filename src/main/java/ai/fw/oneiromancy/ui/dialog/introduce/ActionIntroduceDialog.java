/*
 * Shows one breathing exercise in a bottom sheet: its title, its HTML introduction and a running
 * demo animation. newInstance stores the BreatheAction in the fragment arguments, and onCreate
 * reads it back into mBreathe. initView, which runs from the base class, uses mBreathe to fill
 * both text views and then calls initAction. initAction starts exactly one of four animated views,
 * and initView needs binding to exist before it runs. Each onStart gives the sheet a white
 * background with rounded top corners and opens it fully expanded, skipping the collapsed state.
 */
package ai.fw.oneiromancy.ui.dialog.introduce;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.BreatheAction;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActionIntroduceDialogBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ActionIntroduceDialog extends BaseBottomDialogFragment<ActionIntroduceDialogBinding, ActionIntroduceDialogViewModel> {

    /**
     * Argument key shared by newInstance and onCreate; the two must use the same key or the action
     * is never read back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays null when no arguments or no action were supplied; initView then leaves the title,
     * text and animations untouched.
     */
    private BreatheAction mBreathe;

    @Override
    public ActionIntroduceDialogViewModel initViewModel() {
        // The factory is built from the application context, and ViewModelProviders.of(this, …)
        // scopes the view model to this fragment instance.
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(ActionIntroduceDialogViewModel.class);
    }

    /**
     * Conventional actions choose one of three custom views by name, and any other name shows none
     * of them. Non-conventional actions play the Lottie view instead. Only the chosen view is made
     * visible here.
     */
    private void initAction(BreatheAction breatheAction) {
        if (breatheAction.isConvention()) {
            // A switch on a String throws NullPointerException if getAction_name returns null.
            switch (breatheAction.getAction_name()) {
                case "squares":
                    initSquareBreathe();
                    break;
                case "flower":
                    initFlowerBreathe();
                    break;
                case "petals":
                    initPetalBreathe();
                    break;
                default:
                    break;
            }
        }else {
            initLottie();
        }
    }

    private void initFlowerBreathe(){
        binding.breathingFlowerView.setVisibility(View.VISIBLE);
        binding.breathingFlowerView.setCenterText("");
        // The flower scales between half size and full size.
        binding.breathingFlowerView.setScaleRange(0.5f, 1.0f);
        binding.breathingFlowerView.setCenterTextColor(Utils.getApp().getColor(R.color.black_333));
        binding.breathingFlowerView.setPhaseDurations(2500L, 5500L, 10500L, 10500L);
        binding.breathingFlowerView.startBreathing();
    }

    private void initLottie(){
        binding.lottie.setVisibility(View.VISIBLE);
        binding.lottie.playAnimation();
    }

    private void initPetalBreathe(){
        binding.breathingPetalsView.setVisibility(View.VISIBLE);
        binding.breathingPetalsView.setHoldDurationAfterShrink(10000);  // 收缩后停留10秒
        binding.breathingPetalsView.setHoldDurationAfterExpand(10000);  // 展开后停留10秒
        binding.breathingPetalsView.setMinScaleFactor(0.3f);  // 最小缩放比例
        binding.breathingPetalsView.setHexagonNormalRotationSpeedDps(10.0f);  // 正常旋转速度（度/秒）
        binding.breathingPetalsView.setHexagonHoldSpeedMultiplier(10.0f);  // 停止时旋转速度倍数
        binding.breathingPetalsView.setCenterText("");  // 设置中心文字
        binding.breathingPetalsView.startBreathing();
    }


    /**
     * Passing the action through a Parcelable argument lets it survive fragment recreation, which
     * a constructor parameter would not.
     */
    public static ActionIntroduceDialog newInstance(BreatheAction breathe) {
        ActionIntroduceDialog fragment = new ActionIntroduceDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, breathe);
        fragment.setArguments(args);
        return fragment;
    }

    private void initSquareBreathe(){
        binding.breathingSquaresView.setVisibility(View.VISIBLE);
        binding.breathingSquaresView.setHoldDurationAfterShrink(2000);  // 收缩后停留2秒
        binding.breathingSquaresView.setHoldDurationAfterExpand(5000);   // 展开后停留5秒
        binding.breathingSquaresView.setMinScaleFactor(0.5f);            // 最小缩放到50%
        binding.breathingSquaresView.setCenterText("");  // 设置中心文字
        binding.breathingSquaresView.startBreathing();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.action_introduce_dialog;
    }

    @Override
    public int initVariableId() {
        // Returns the same fixed binding variable id as LogoutDialog and MusicPlayListDialog.
        return 5;
    }


    @Override
    public void initView() {
        super.initView();
        if(mBreathe != null){
            // Html.fromHtml with a flags argument exists only from API 24 on.
            binding.tvDetailContent.setText(Html.fromHtml(mBreathe.getIntroduce(),Html.FROM_HTML_MODE_LEGACY));
            binding.tvDetailTitle.setText(mBreathe.getBreatheName());
            initAction(mBreathe);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, and mBreathe is filled here so that it is ready before
        // initView reads it.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBreathe = getArguments().getParcelable(ARG_PARAM1);
        }

    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // This is a hard cast, so a dialog that is not a BottomSheetDialog would throw
        // ClassCastException. MusicPlayListDialog uses an instanceof check instead.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null) {
            // design_bottom_sheet is the container id that the Material bottom sheet gives to its
            // content frame.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if(bottomSheet != null){
                // 动态构建圆角形状 (顶部圆角)
                ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel()
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 24f)
                        .setTopRightCorner(CornerFamily.ROUNDED, 24f)
                        .build();

                // 创建Drawable并绑定到背景
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
                // The corner radius of 24f is a raw pixel size, not dp, so the corners look
                // smaller on denser screens. The white fill colours the sheet inside the rounded
                // outline.
                shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
                // This replaces the sheet's existing background with the rounded drawable on each
                // onStart.
                ViewCompat.setBackground(bottomSheet, shapeDrawable);


                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // setSkipCollapsed(true) means a downward drag hides the sheet instead of stopping
                // at the peek height.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
            }
        }
    }
}
