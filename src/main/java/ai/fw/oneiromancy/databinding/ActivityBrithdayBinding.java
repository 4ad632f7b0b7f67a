/*
 * Declares the view references and the bindable view model for the birthday layout, plus static
 * factories that inflate or bind that layout. A concrete subclass passes the views to the
 * constructor, which stores each one in a public final field, and implements setViewModel. The
 * non-deprecated factories supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which use R.layout.activity_brithday.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.TextCard;

public abstract class ActivityBrithdayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWomen;

  /**
   * The included white toolbar is exposed as its own binding, so its view model is set through
   * that binding rather than through a view.
   */
  @NonNull
  public final ToolbarWhiteLayoutBinding toolbar;

  @NonNull
  public final TextView tvBirthday;

  /**
   * This is a TextCard rather than a plain TextView.
   */
  @NonNull
  public final TextCard tvBrDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNick;

  /**
   * Set by the subclass's setViewModel and returned as it stands by getViewModel, which gives null
   * before the view model is set.
   */
  @Bindable
  protected BirthdayViewModel mViewModel;

  /**
   * The views are stored exactly as they are passed, and _localFieldCount goes to ViewDataBinding
   * to size its observable slots.
   */
  public ActivityBrithdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivMan, ImageView ivWomen, ToolbarWhiteLayoutBinding toolbar,
      TextView tvBirthday, TextCard tvBrDate, TextView tvGender, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivMan = ivMan;
    this.ivWomen = ivWomen;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvBrDate = tvBrDate;
    this.tvGender = tvGender;
    this.tvNick = tvNick;
  }

  public abstract void setViewModel(@Nullable BirthdayViewModel viewModel);

  @Nullable
  public BirthdayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBrithdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrithdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBrithdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrithdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id, and the second path passes a
    // null parent and false.
    return ViewDataBinding.<ActivityBrithdayBinding>inflateInternal(inflater, R.layout.activity_brithday, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrithdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrithdayBinding>inflateInternal(inflater, R.layout.activity_brithday, null, false, component);
  }

  @Deprecated
  public static ActivityBrithdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id producing a binding of this type.
    return (ActivityBrithdayBinding)bind(component, view, R.layout.activity_brithday);
  }
}
