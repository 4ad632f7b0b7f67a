/*
 * Typed binding for the activity_ai_model layout, exposing the root ConstraintLayout, the white
 * toolbar include and four TextViews as public final fields next to an AiModelViewModel. Static
 * factories either inflate activity_ai_model or attach to a view already built from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which do the work. A subclass supplies setViewModel and the view updates.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.model.AiModelViewModel;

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

/**
 * Base type for the AI model screen binding. Field order follows the constructor, which is
 * alphabetical as the binding compiler writes it.
 */
public abstract class ActivityAiModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final TextView tvArithmetic;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Null until setViewModel stores a model; getViewModel returns the stored value unchanged.
   */
  @Bindable
  protected AiModelViewModel mViewModel;

  /**
   * Each view argument is kept as is; being final, these references stay fixed for the life of the
   * binding.
   */
  public ActivityAiModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ToolbarWhiteLayoutBinding toolbar, TextView tvArithmetic,
      TextView tvModel, TextView tvModelName, TextView tvNumber) {
    // The local field count sets how many observable slots the base class keeps change listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.toolbar = toolbar;
    this.tvArithmetic = tvArithmetic;
    this.tvModel = tvModel;
    this.tvModelName = tvModelName;
    this.tvNumber = tvNumber;
  }

  public abstract void setViewModel(@Nullable AiModelViewModel viewModel);

  @Nullable
  public AiModelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root there is no parent to attach to, so attachToRoot has no effect and no
    // parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiModelBinding>inflateInternal(inflater, R.layout.activity_ai_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view, for
    // example through setContentView.
    return ViewDataBinding.<ActivityAiModelBinding>inflateInternal(inflater, R.layout.activity_ai_model, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ai_model.
    return (ActivityAiModelBinding)bind(component, view, R.layout.activity_ai_model);
  }
}
