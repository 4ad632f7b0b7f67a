package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.splash.SplashViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the splash screen binding. Its only view field is the container the splash ad
 * is shown in; the SplashViewModel variable has no expressions.
 */
public abstract class ActicitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @Bindable
  protected SplashViewModel mViewModel;

  public ActicitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActicitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActicitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActicitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActicitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActicitySplashBinding>inflateInternal(inflater, R.layout.acticity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActicitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActicitySplashBinding>inflateInternal(inflater, R.layout.acticity_splash, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActicitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActicitySplashBinding)bind(component, view, R.layout.acticity_splash);
  }
}
