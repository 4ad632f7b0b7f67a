/*
 * Exposes the medal detail screen's views as public final fields: two image views, a name text and
 * the toolbar include binding. It also holds the HonorDetailViewModel set through setViewModel.
 * The static helpers inflate or bind R.layout.activity_honor_detail, the public ones adding
 * DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailViewModel;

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

/**
 * Base type for the medal detail binding. HonorDetailActivity animates ivLight and ivMedal.
 */
public abstract class ActivityHonorDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected HonorDetailViewModel mViewModel;

  /**
   * The subclass passes views it has already mapped. They are stored once and never reassigned.
   */
  public ActivityHonorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLight, ImageView ivMedal, ToolbarLayoutBinding toolbar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.ivMedal = ivMedal;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable HonorDetailViewModel viewModel);

  @Nullable
  public HonorDetailViewModel getViewModel() {
    // May be null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHonorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding already typed; root may be null, in which case there is
    // no parent to attach to.
    return ViewDataBinding.<ActivityHonorDetailBinding>inflateInternal(inflater, R.layout.activity_honor_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHonorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHonorDetailBinding>inflateInternal(inflater, R.layout.activity_honor_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHonorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_honor_detail.
    return (ActivityHonorDetailBinding)bind(component, view, R.layout.activity_honor_detail);
  }
}
