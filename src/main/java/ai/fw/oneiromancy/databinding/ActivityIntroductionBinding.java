/*
 * Declares the views of the introduction layout, a bindable IntroductionViewModel slot, and static
 * factories that inflate or bind that layout. Handling of a new view model is left to a subclass
 * through the abstract setViewModel. The static methods delegate to ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.introduction.IntroductionViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ConstraintCard;

public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintCard cBirthday;

  @NonNull
  public final ConstraintCard cGender;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rowArrow;

  @NonNull
  public final ImageView rowArrow1;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ConstraintCard tvNick;

  /**
   * Read by getViewModel; the subclass's setViewModel assigns it and requests a rebind.
   */
  @Bindable
  protected IntroductionViewModel mViewModel;

  /**
   * The local field count tells the base class how many observed fields the subclass registers;
   * the views arrive already located by the subclass.
   */
  public ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintCard cBirthday, ConstraintCard cGender, ConstraintLayout main, ImageView rowArrow,
      ImageView rowArrow1, ToolbarLayoutBinding toolbar, ConstraintCard tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cBirthday = cBirthday;
    this.cGender = cGender;
    this.main = main;
    this.rowArrow = rowArrow;
    this.rowArrow1 = rowArrow1;
    this.toolbar = toolbar;
    this.tvNick = tvNick;
  }

  public abstract void setViewModel(@Nullable IntroductionViewModel viewModel);

  @Nullable
  public IntroductionViewModel getViewModel() {
    // Null until setViewModel stores a value, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_introduction; with attachToRoot true the result is added to root.
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of the activity_introduction layout and casts the result.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
