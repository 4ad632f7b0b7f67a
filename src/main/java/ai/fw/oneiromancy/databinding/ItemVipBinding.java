/*
 * Abstract binding for the item_vip layout. It holds the box image view, three text views and the
 * bound ItemVipViewModel. Its static inflate and bind methods all go through ViewDataBinding with
 * R.layout.item_vip, which yields the concrete subclass that fills these fields and applies the
 * model. Overloads without a component argument pass DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import item.ItemVipViewModel;

public abstract class ItemVipBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setViewModel writes this. Null is allowed; the subclass then binds nulls
   * and false to the views.
   */
  @Bindable
  protected ItemVipViewModel mViewModel;

  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBox, TextView symbol, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBox = ivBox;
    this.symbol = symbol;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * In ItemVipBindingImpl this stores the model, marks it dirty and queues a rebind, so the views
   * change in a later pass, not during this call.
   */
  public abstract void setViewModel(@Nullable ItemVipViewModel viewModel);

  @Nullable
  public ItemVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflating item_vip through ViewDataBinding returns the binding made
    // for that layout.
    return (ItemVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_vip instead of inflating a new one; the view must
    // come from that layout.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
