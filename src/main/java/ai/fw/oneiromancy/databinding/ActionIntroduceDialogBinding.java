package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.view.bearther.BreathingFlowerView;
import ai.fw.libcoremodel.view.bearther.BreathingPetalsView;
import ai.fw.libcoremodel.view.bearther.BreathingSquaresView;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.introduce.ActionIntroduceDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base type for the breathing introduction sheet. The dialog shows one of the four animation
 * views and fills the two texts itself; only the close button is bound.
 */
public abstract class ActionIntroduceDialogBinding extends ViewDataBinding {
  @NonNull
  public final BreathingFlowerView breathingFlowerView;

  @NonNull
  public final BreathingPetalsView breathingPetalsView;

  @NonNull
  public final BreathingSquaresView breathingSquaresView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailTitle;

  @Bindable
  protected ActionIntroduceDialogViewModel mViewModel;

  public ActionIntroduceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreathingFlowerView breathingFlowerView, BreathingPetalsView breathingPetalsView,
      BreathingSquaresView breathingSquaresView, LottieAnimationView lottie,
      TextView tvDetailContent, TextView tvDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breathingFlowerView = breathingFlowerView;
    this.breathingPetalsView = breathingPetalsView;
    this.breathingSquaresView = breathingSquaresView;
    this.lottie = lottie;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailTitle = tvDetailTitle;
  }

  public abstract void setViewModel(@Nullable ActionIntroduceDialogViewModel viewModel);

  @Nullable
  public ActionIntroduceDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionIntroduceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionIntroduceDialogBinding>inflateInternal(inflater, R.layout.action_introduce_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionIntroduceDialogBinding>inflateInternal(inflater, R.layout.action_introduce_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActionIntroduceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionIntroduceDialogBinding)bind(component, view, R.layout.action_introduce_dialog);
  }
}
