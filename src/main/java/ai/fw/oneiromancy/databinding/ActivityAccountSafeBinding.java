/*
 * Typed binding for the activity_account_safe layout: it holds the included white toolbar binding
 * and the current AccountSafeViewModel. Its static methods create an instance either by inflating
 * that layout or by attaching to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which name the layout
 * resource and hand the work to ViewDataBinding or DataBindingUtil. A subclass supplies
 * setViewModel and the actual view updates.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.safe.AccountSafeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the account and security screen binding: the white toolbar include plus the
 * AccountSafeViewModel.
 */
public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected AccountSafeViewModel mViewModel;

  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteLayoutBinding toolbar) {
    // The local field count tells the base class how many observable slots it must track change
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountSafeViewModel viewModel);

  @Nullable
  public AccountSafeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_account_safe.
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
