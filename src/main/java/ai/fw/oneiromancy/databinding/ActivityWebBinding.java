/*
 * Declares the web screen binding: a reference to the included white toolbar binding, a bindable
 * WebViewModel field, and static inflate and bind entry points. Every entry point resolves to the
 * activity_web layout. A subclass supplies setViewModel and passes in the toolbar binding taken
 * from the inflated tree.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.activity.web.WebViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, null until then.
   */
  @Bindable
  protected WebViewModel mViewModel;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteLayoutBinding toolbar) {
    // _localFieldCount is the number of observer slots the subclass uses in its onFieldChange
    // switch.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated activity_web root and casts the base result to this type.
    return (ActivityWebBinding)bind(component, view, ai.fw.oneiromancy.R.layout.activity_web);
  }
}
