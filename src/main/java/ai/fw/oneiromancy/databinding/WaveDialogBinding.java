/*
 * Abstract binding type for the wave_dialog layout, holding its WaveDialogViewModel variable.
 * Every static inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.wave_dialog, and those without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies setViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the recording dialog binding. Both buttons are bound to WaveDialogViewModel
 * commands, so no view is exposed.
 */
public abstract class WaveDialogBinding extends ViewDataBinding {
  @Bindable
  protected WaveDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public WaveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WaveDialogViewModel viewModel);

  @Nullable
  public WaveDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component call the deprecated ones with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates wave_dialog and returns the binding created for its root.
    return ViewDataBinding.<WaveDialogBinding>inflateInternal(inflater, R.layout.wave_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaveDialogBinding>inflateInternal(inflater, R.layout.wave_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WaveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view whose layout is wave_dialog.
    return (WaveDialogBinding)bind(component, view, R.layout.wave_dialog);
  }
}
