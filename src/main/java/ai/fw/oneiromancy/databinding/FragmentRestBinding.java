/*
 * Typed handle for the rest fragment layout. It exposes the list, the swipe-to-refresh container
 * and the toolbar as fields, keeps the bindable view model, and routes every inflate and bind
 * overload to the framework with R.layout.fragment_rest. The overloads without a component pass
 * the default binding component to the deprecated ones that take it, and a concrete subclass
 * supplies setViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.rest.RestFragmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentRestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RestFragmentViewModel mViewModel;

  /**
   * The views arrive already resolved; the constructor only stores them in the public fields.
   */
  public FragmentRestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imRV, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imRV = imRV;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RestFragmentViewModel viewModel);

  @Nullable
  public RestFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentRestBinding>inflateInternal(inflater, R.layout.fragment_rest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentRestBinding>inflateInternal(inflater, R.layout.fragment_rest, null, false, component);
  }

  public static FragmentRestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestBinding)bind(component, view, R.layout.fragment_rest);
  }
}
