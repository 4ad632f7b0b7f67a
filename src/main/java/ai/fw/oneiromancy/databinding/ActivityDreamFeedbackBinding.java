/*
 * Typed binding for the activity_dream_feedback layout, holding the included white toolbar binding
 * and the current DreamFeedbackViewMode. Static methods either inflate that layout or attach to a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which name the layout resource and do the work. A subclass
 * supplies setViewModel and keeps the views in step.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackViewMode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dream feedback screen binding: the white toolbar include plus the
 * DreamFeedbackViewMode.
 */
public abstract class ActivityDreamFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  /**
   * Null until setViewModel stores a model; getViewModel returns the last stored value, including
   * null.
   */
  @Bindable
  protected DreamFeedbackViewMode mViewModel;

  public ActivityDreamFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteLayoutBinding toolbar) {
    // The local field count sets how many observable slots the base class tracks change listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DreamFeedbackViewMode viewModel);

  @Nullable
  public DreamFeedbackViewMode getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDreamFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDreamFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDreamFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDreamFeedbackBinding>inflateInternal(inflater, R.layout.activity_dream_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDreamFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<ActivityDreamFeedbackBinding>inflateInternal(inflater, R.layout.activity_dream_feedback, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDreamFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_dream_feedback.
    return (ActivityDreamFeedbackBinding)bind(component, view, R.layout.activity_dream_feedback);
  }
}
