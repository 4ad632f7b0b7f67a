/*
 * Holds the medal wall's bound views: the grid imRV and the toolbar include binding. It also holds
 * the HonorViewModel that is set through setViewModel. Subclasses store the model and schedule
 * rebinds. The static inflate and bind helpers resolve the activity_honor layout, the public ones
 * adding DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.honor.HonorViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for the medal wall binding: the medal grid, the toolbar include and the
 * HonorViewModel.
 */
public abstract class ActivityHonorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imRV;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @Bindable
  protected HonorViewModel mViewModel;

  /**
   * The views arrive already mapped by the subclass and are kept final for the binding's lifetime.
   */
  public ActivityHonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imRV, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imRV = imRV;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HonorViewModel viewModel);

  @Nullable
  public HonorViewModel getViewModel() {
    // Returns the last model given to setViewModel, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHonorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding already typed, so no cast is needed here, unlike bind
    // below.
    return ViewDataBinding.<ActivityHonorBinding>inflateInternal(inflater, R.layout.activity_honor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHonorBinding>inflateInternal(inflater, R.layout.activity_honor, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHonorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHonorBinding)bind(component, view, R.layout.activity_honor);
  }
}
