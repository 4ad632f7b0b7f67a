/*
 * Holds typed references to the views of the share_dialog layout and the ShareViewModel bound to
 * them. Static factories either inflate share_dialog or attach to an existing root through
 * ViewDataBinding. The concrete subclass receives the views through the constructor, implements
 * setViewModel and wires the click commands. Each overload without a component argument forwards
 * to the matching one with DataBindingUtil.getDefaultComponent().
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.share.ShareViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.TextCard;

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btOpen;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ShareViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields of the model.
   * It only reacts to the whole model being replaced.
   */
  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btOpen, ConstraintLayout layout, TextView tvChat, TextView tvFriend,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.layout = layout;
    this.tvChat = tvChat;
    this.tvFriend = tvFriend;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so the click
   * handlers change on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ShareViewModel viewModel);

  @Nullable
  public ShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates share_dialog, honouring attachToRoot, and returns the binding attached to the new
    // views.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so the caller has to place getRoot() in a container.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from share_dialog as the root.
    return (ShareDialogBinding)bind(component, view, R.layout.share_dialog);
  }
}
