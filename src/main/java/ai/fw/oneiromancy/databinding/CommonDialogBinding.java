/*
 * Declares the abstract binding for the common_dialog layout. It holds two SuperButton fields, two
 * text views and the CommonViewModel that fills them, plus static factories that inflate
 * common_dialog or bind an existing view. Overloads without a component use DataBindingUtil's
 * default component and forward to the overloads that take one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.dialog.common.CommonViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btLeft;

  @NonNull
  public final SuperButton btRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel runs; the subclass replaces it and schedules a rebind.
   */
  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * _localFieldCount reserves listener slots for the observable fields the subclass watches.
   */
  public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btLeft, SuperButton btRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.common_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.common_dialog, null, false, component);
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_dialog.
    return (CommonDialogBinding)bind(component, view, ai.fw.oneiromancy.R.layout.common_dialog);
  }
}
