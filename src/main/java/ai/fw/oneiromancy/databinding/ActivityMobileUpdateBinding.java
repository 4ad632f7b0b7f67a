/*
 * Gives typed access to the activity_mobile_update views btCode, cCode, etPhone, tv1 and tvTitle
 * and to the included toolbar, plus a MobileUpdateViewModel that the concrete subclass stores. The
 * constructor takes every view already cast to its type and assigns each one to a final field, so
 * these references stay fixed for the binding's life. All the static inflate and bind methods
 * resolve to R.layout.activity_mobile_update, and the short forms supply DataBindingUtil's default
 * component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the change-phone screen binding: six views from activity_mobile_update, among
 * them the toolbar include, plus the MobileUpdateViewModel.
 */
public abstract class ActivityMobileUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCode;

  @NonNull
  public final ConstraintLayout cCode;

  @NonNull
  public final EditText etPhone;

  /**
   * This is a nested binding for the included toolbar layout rather than a view, so views inside
   * the include are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MobileUpdateViewModel mViewModel;

  public ActivityMobileUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCode, ConstraintLayout cCode, EditText etPhone, ToolbarLayoutBinding toolbar,
      TextView tv1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCode = btCode;
    this.cCode = cCode;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MobileUpdateViewModel viewModel);

  @Nullable
  public MobileUpdateViewModel getViewModel() {
    // Returns whatever view model was last stored, or null if none has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityMobileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobileUpdateBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from activity_mobile_update instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileUpdateBinding>inflateInternal(inflater, R.layout.activity_mobile_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMobileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileUpdateBinding>inflateInternal(inflater, R.layout.activity_mobile_update, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMobileUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the general ViewDataBinding type, hence the cast to this type.
    return (ActivityMobileUpdateBinding)bind(component, view, R.layout.activity_mobile_update);
  }
}
