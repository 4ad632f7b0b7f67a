/*
 * Abstract binding for a face item that carries one bindable FaceItemViewModel. It exposes no
 * views as fields. Static factories inflate R.layout.item_face or bind an inflated view; the
 * overloads without a component pass DataBindingUtil's default component. Storing the view model
 * and scheduling the rebind are left to the subclass through the abstract setViewModel, while
 * getViewModel reads back the stored field.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFaceBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called, and may be set back to null.
   */
  @Bindable
  protected FaceItemViewModel mViewModel;

  /**
   * The subclass passes the number of observable slots it registers, which is 4 for the face item.
   */
  public ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, null, false, component);
  }

  public static ItemFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for the item_face layout id extends
    // ItemFaceBinding.
    return (ItemFaceBinding)bind(component, view, R.layout.item_face);
  }

  /**
   * Implementations store the value and schedule a rebind. Null is allowed and clears every bound
   * value on the next pass.
   */
  public abstract void setViewModel(@Nullable FaceItemViewModel viewModel);

  @Nullable
  public FaceItemViewModel getViewModel() {
    return mViewModel;
  }
}
