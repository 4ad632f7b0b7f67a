/*
 * Declares the abstract binding for the breathe_end_dialog layout. It holds final references to
 * eight views of that layout and the BreatheEndDialogViewModel they are bound to. Static factories
 * either inflate the layout or wrap a view that is already inflated. Each public inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to the matching
 * overload that takes one, and those overloads reach ViewDataBinding.inflateInternal or bind with
 * the layout id. Subclasses supply setViewModel, which stores the model and schedules the view
 * update.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.dialog.breathe_end.BreatheEndDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wustfly.cardviews.TextCard;

/**
 * A concrete subclass must implement setViewModel; the view references are set once in the
 * constructor and never reassigned.
 */
public abstract class BreatheEndDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btOpen;

  @NonNull
  public final View indicatorLeft;

  @NonNull
  public final View indicatorRight;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final FrameLayout timePickerContainer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  /**
   * Set only through the subclass's setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected BreatheEndDialogViewModel mViewModel;

  /**
   * The subclass hands in the views after locating them in the inflated hierarchy;
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  public BreatheEndDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btOpen, View indicatorLeft, View indicatorRight, ConstraintLayout layout,
      RecyclerView recyclerTime, FrameLayout timePickerContainer, TextView tvStatus,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.indicatorLeft = indicatorLeft;
    this.indicatorRight = indicatorRight;
    this.layout = layout;
    this.recyclerTime = recyclerTime;
    this.timePickerContainer = timePickerContainer;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  public abstract void setViewModel(@Nullable BreatheEndDialogViewModel viewModel);

  @Nullable
  public BreatheEndDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BreatheEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given with attachToRoot false, the root only supplies layout parameters, and
    // the returned binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BreatheEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BreatheEndDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreatheEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BreatheEndDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.breathe_end_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BreatheEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<BreatheEndDialogBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.breathe_end_dialog, null, false, component);
  }

  @Deprecated
  public static BreatheEndDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from breathe_end_dialog, since bind builds
    // the binding for that layout id over the existing view.
    return (BreatheEndDialogBinding)bind(component, view, ai.fw.oneiromancy.R.layout.breathe_end_dialog);
  }
}
