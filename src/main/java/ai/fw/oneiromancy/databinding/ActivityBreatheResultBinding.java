/*
 * Declares the view references and the bindable view model for the breathe result layout, plus
 * static factories that inflate or bind that layout into an instance. The constructor stores each
 * view passed in by a concrete subclass, which also implements setViewModel. The short factory
 * forms pass DataBindingUtil's default component to the deprecated forms, which call
 * inflateInternal or bind with R.layout.activity_breathe_result.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.breathe.result.BreatheResultActivityViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.TextCard;

public abstract class ActivityBreatheResultBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btComplete;

  @NonNull
  public final ConstraintLayout c2;

  @NonNull
  public final ImageView feelEasy;

  @NonNull
  public final ImageView feelHard;

  @NonNull
  public final ImageView feelOK;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout layoutFeel;

  @NonNull
  public final ConstraintCard main;

  /**
   * The included toolbar is held as its own binding object rather than as a View, so its view
   * model is set through that binding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBreatheName;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it as it stands, which is null
   * until it is set.
   */
  @Bindable
  protected BreatheResultActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is handed to
   * ViewDataBinding. The view arguments are stored unchanged.
   */
  public ActivityBreatheResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btComplete, ConstraintLayout c2, ImageView feelEasy, ImageView feelHard,
      ImageView feelOK, ImageView ivStar, LinearLayout layoutFeel, ConstraintCard main,
      ToolbarLayoutBinding toolbar, TextView tv1, TextView tv2, TextView tvBreatheName,
      TextView tvComplete, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.c2 = c2;
    this.feelEasy = feelEasy;
    this.feelHard = feelHard;
    this.feelOK = feelOK;
    this.ivStar = ivStar;
    this.layoutFeel = layoutFeel;
    this.main = main;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBreatheName = tvBreatheName;
    this.tvComplete = tvComplete;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable BreatheResultActivityViewModel viewModel);

  @Nullable
  public BreatheResultActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBreatheResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's meaning: when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBreatheResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBreatheResultBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreatheResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory ends here or in bind with this layout id, which ties the returned binding to
    // activity_breathe_result.
    return ViewDataBinding.<ActivityBreatheResultBinding>inflateInternal(inflater, R.layout.activity_breathe_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBreatheResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBreatheResultBinding>inflateInternal(inflater, R.layout.activity_breathe_result, null, false, component);
  }

  @Deprecated
  public static ActivityBreatheResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (ActivityBreatheResultBinding)bind(component, view, R.layout.activity_breathe_result);
  }
}
