/*
 * Declares the gender dialog layout's view fields and its view-model slot, plus static factories
 * that return a binding for that layout. The overloads without a component use the default binding
 * component. They funnel into inflateInternal with R.layout.gender_dialog, or into bind for a view
 * that is already inflated. A concrete subclass supplies setViewModel and the binding logic.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.gender.GenderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.TextCard;

public abstract class GenderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btOpen;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected GenderViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. _localFieldCount is how many observables
   * it can register.
   */
  public GenderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btOpen, ImageView ivMan, ImageView ivWomen, ConstraintLayout layout, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.ivMan = ivMan;
    this.ivWomen = ivWomen;
    this.layout = layout;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable GenderViewModel viewModel);

  @Nullable
  public GenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed to the inflater unchanged.
    return ViewDataBinding.<GenderDialogBinding>inflateInternal(inflater, R.layout.gender_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null parent and false match the no-parent overload above.
    return ViewDataBinding.<GenderDialogBinding>inflateInternal(inflater, R.layout.gender_dialog, null, false, component);
  }

  public static GenderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class for gender_dialog. The cast fits only a view inflated from
    // that layout.
    return (GenderDialogBinding)bind(component, view, R.layout.gender_dialog);
  }
}
