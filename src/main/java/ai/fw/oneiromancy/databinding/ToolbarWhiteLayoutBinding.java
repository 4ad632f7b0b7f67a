/*
 * Declares the toolbarViewModel variable for toolbar_white_layout together with the factory
 * methods that inflate or bind it. It exposes no child views. The field mToolbarViewModel holds
 * the view model and the getter returns it, while the abstract setter is left to a subclass. All
 * inflate and bind overloads resolve to R.layout.toolbar_white_layout, and the shorter ones fill
 * in DataBindingUtil's default component before delegating to the deprecated forms.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the white toolbar. Like toolbar_layout it has only the toolbarViewModel variable
 * (id 3), set by the including layout.
 */
public abstract class ToolbarWhiteLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * Passes only the observed local field count through; there are no view fields to store here.
   */
  public ToolbarWhiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    // Returns null until a subclass's setter has stored a view model.
    return mToolbarViewModel;
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarWhiteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWhiteLayoutBinding>inflateInternal(inflater, R.layout.toolbar_white_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarWhiteLayoutBinding>inflateInternal(inflater, R.layout.toolbar_white_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarWhiteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from toolbar_white_layout and casts the result to this
    // type.
    return (ToolbarWhiteLayoutBinding)bind(component, view, R.layout.toolbar_white_layout);
  }
}
