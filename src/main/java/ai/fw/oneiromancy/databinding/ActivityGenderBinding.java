/*
 * Gives typed factories for the activity_gender layout. Each public inflate or bind call fills in
 * DataBindingUtil's default component and delegates to the matching deprecated overload. That
 * overload inflates or binds R.layout.activity_gender through ViewDataBinding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_gender. The layout declares no variables and no view has an id, so
 * there is nothing but the root.
 */
public abstract class ActivityGenderBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass; this type adds no fields of its own.
   */
  public ActivityGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding already typed, so no cast is needed here, unlike bind
    // below.
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_gender.
    return (ActivityGenderBinding)bind(component, view, R.layout.activity_gender);
  }
}
