/*
 * Declares the vip screen binding: public final references to its views and the included toolbar
 * binding, a bindable VipViewModel field, and static inflate and bind entry points. Every entry
 * point resolves to the activity_vip layout. The constructor only stores the views it is given; a
 * subclass supplies setViewModel and pulls the views out of the inflated tree.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.activity.vip.VipViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.TextCard;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btOpen;

  @NonNull
  public final ConstraintCard layoutOpen;

  /**
   * A binding of the included toolbar layout rather than a view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvVipService;

  @NonNull
  public final RecyclerView vipRV;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, null until one is set.
   */
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses in its onFieldChange
   * switch.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btOpen, ConstraintCard layoutOpen, ToolbarLayoutBinding toolbar, TextView tv1,
      TextView tv11, TextView tv2, TextView tv3, TextView tv4, TextView tvDetails, TextView tvHigh,
      TextView tvVipService, RecyclerView vipRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.layoutOpen = layoutOpen;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDetails = tvDetails;
    this.tvHigh = tvHigh;
    this.tvVipService = tvVipService;
    this.vipRV = vipRV;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the deprecated overload with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated without parent layout
    // parameters.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, ai.fw.oneiromancy.R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated activity_vip root and casts the base result to this type.
    return (ActivityVipBinding)bind(component, view, ai.fw.oneiromancy.R.layout.activity_vip);
  }
}
