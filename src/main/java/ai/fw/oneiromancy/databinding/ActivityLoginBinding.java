/*
 * Declares the views of the login layout, a bindable LoginViewModel slot and static factories that
 * inflate or bind R.layout.activity_login. Storing a new view model is left to a subclass through
 * the abstract setViewModel. The factory overloads without a component pass DataBindingUtil's
 * default one to ViewDataBinding.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.login.LoginViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ConstraintCard;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCode;

  @NonNull
  public final ConstraintCard c1;

  @NonNull
  public final ConstraintLayout cCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox ivBox;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View view;

  @NonNull
  public final View viewStatus;

  /**
   * Read by getViewModel; this class never assigns it, so the value comes from a subclass.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores the located views; _localFieldCount is passed to the base class as the number of
   * observed fields the subclass tracks.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCode, ConstraintCard c1, ConstraintLayout cCode, EditText etPhone, CheckBox ivBox,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvHello, TextView tvName,
      TextView tvPhone, TextView tvWelcome, View view, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCode = btCode;
    this.c1 = c1;
    this.cCode = cCode;
    this.etPhone = etPhone;
    this.ivBox = ivBox;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvHello = tvHello;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvWelcome = tvWelcome;
    this.view = view;
    this.viewStatus = viewStatus;
  }

  /**
   * Implementations decide how a new view model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login through ViewDataBinding with the given component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_login and casts the result.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
