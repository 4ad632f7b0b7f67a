/*
 * Declares the abstract about-screen binding. It holds the included toolbar binding and the
 * bindable view model, and offers static factories that inflate or bind activity_about. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The concrete binding returned implements
 * setViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.about.AboutViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the about screen binding: the white toolbar include plus the AboutViewModel.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor to the binding of the included toolbar layout, so callers reach
   * the toolbar's views through it.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  /**
   * Read by getViewModel; subclasses assign it in setViewModel.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_about under root; attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and the caller
    // places it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from activity_about rather than inflating a new one.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
