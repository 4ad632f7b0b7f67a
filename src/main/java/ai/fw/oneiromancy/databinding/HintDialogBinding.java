/*
 * Declares the hint dialog layout's five text views and its view-model slot, plus static factories
 * that return a binding for R.layout.hint_dialog. The short overloads use the default binding
 * component. The inflate forms go through inflateInternal, while bind wraps a view that is already
 * inflated. The concrete subclass implements setViewModel and decides what is bound.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.hint.HintDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HintDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView yes;

  @Bindable
  protected HintDialogViewModel mViewModel;

  /**
   * The views arrive already located. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  public HintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.yes = yes;
  }

  public abstract void setViewModel(@Nullable HintDialogViewModel viewModel);

  @Nullable
  public HintDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding inflates.
    return ViewDataBinding.<HintDialogBinding>inflateInternal(inflater, R.layout.hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false make this the detached form.
    return ViewDataBinding.<HintDialogBinding>inflateInternal(inflater, R.layout.hint_dialog, null, false, component);
  }

  public static HintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only a view whose layout is hint_dialog.
    return (HintDialogBinding)bind(component, view, R.layout.hint_dialog);
  }
}
