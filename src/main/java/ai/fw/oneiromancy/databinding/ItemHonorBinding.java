/*
 * Abstract binding for an honor list item. It exposes an image view and a name text view, and
 * carries one bindable HonorItemViewModel. Static factories either inflate R.layout.item_honor or
 * bind an inflated view; the overloads without a component pass DataBindingUtil's default
 * component. The subclass supplies the two views to the constructor and implements setViewModel,
 * while getViewModel returns whatever was last stored.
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

import honor.HonorItemViewModel;

public abstract class ItemHonorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setViewModel is called, and getViewModel may return null.
   */
  @Bindable
  protected HonorItemViewModel mViewModel;

  /**
   * The subclass passes the found image and text views along with its own count of observable
   * slots.
   */
  public ItemHonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. The cast relies on the
    // item_honor layout producing an ItemHonorBinding.
    return ViewDataBinding.<ItemHonorBinding>inflateInternal(inflater, R.layout.item_honor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the view is returned detached.
    return ViewDataBinding.<ItemHonorBinding>inflateInternal(inflater, R.layout.item_honor, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated item_honor layout, since the lookup uses
   * that layout id.
   */
  public static ItemHonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHonorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHonorBinding)bind(component, view, R.layout.item_honor);
  }

  /**
   * Implementations store the value into mViewModel. Null is accepted.
   */
  public abstract void setViewModel(@Nullable HonorItemViewModel viewModel);

  @Nullable
  public HonorItemViewModel getViewModel() {
    return mViewModel;
  }
}
