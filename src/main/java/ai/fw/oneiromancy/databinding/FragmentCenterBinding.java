/*
 * Declares the view fields and factory methods for the fragment_center layout's data binding,
 * leaving setViewModel to a subclass. Each inflate and bind overload without a component argument
 * passes DataBindingUtil's default component. All of them end in ViewDataBinding's inflateInternal
 * or bind for R.layout.fragment_center. The five ItemSettingRowBinding fields are bindings of
 * included setting-row layouts rather than plain views.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.center.CenterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wustfly.cardviews.ImageCard;
import com.wustfly.cardviews.LinearCard;

public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cInfo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView layoutId;

  @NonNull
  public final LinearCard layoutVip;

  @NonNull
  public final ImageCard profileImage;

  @NonNull
  public final ItemSettingRowBinding rowAccount;

  @NonNull
  public final ItemSettingRowBinding rowFeedback;

  @NonNull
  public final ItemSettingRowBinding rowInfo;

  @NonNull
  public final ItemSettingRowBinding rowService;

  @NonNull
  public final ItemSettingRowBinding rowUs;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final View toolbar;

  /**
   * Written by the concrete setViewModel and returned as is by getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected CenterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners on.
   */
  public FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cInfo, ImageView ivMedal, TextView layoutId, LinearCard layoutVip,
      ImageCard profileImage, ItemSettingRowBinding rowAccount, ItemSettingRowBinding rowFeedback,
      ItemSettingRowBinding rowInfo, ItemSettingRowBinding rowService, ItemSettingRowBinding rowUs,
      TextView textUsername, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cInfo = cInfo;
    this.ivMedal = ivMedal;
    this.layoutId = layoutId;
    this.layoutVip = layoutVip;
    this.profileImage = profileImage;
    this.rowAccount = rowAccount;
    this.rowFeedback = rowFeedback;
    this.rowInfo = rowInfo;
    this.rowService = rowService;
    this.rowUs = rowUs;
    this.textUsername = textUsername;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CenterViewModel viewModel);

  @Nullable
  public CenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the overload above, but with a caller-given parent and attach choice.
    return ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, root, attachToRoot, component);
  }

  public static FragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_center view and casts the result to this type.
    return (FragmentCenterBinding)bind(component, view, R.layout.fragment_center);
  }
}
