/*
 * Holds typed references to the dream layout's card, face RecyclerView, voice ImageView, header
 * ConstraintLayout and three TextViews, together with the bound DreamFragmentViewModel. The
 * inflate overloads all reach inflateInternal with R.layout.fragment_dream, and those without a
 * component supply DataBindingUtil's default one. bind casts the base result to this type. The
 * view fields are fixed when the constructor runs, while the view model is stored by the
 * subclass's setViewModel and read back through getViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.dream.DreamFragmentViewModel;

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
import androidx.recyclerview.widget.RecyclerView;

import com.wustfly.cardviews.ConstraintCard;

public abstract class FragmentDreamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintCard c1;

  @NonNull
  public final RecyclerView faceRV;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The field named toolbar is a ConstraintLayout, not a Toolbar, so callers can use only
   * ConstraintLayout methods on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @Bindable
  protected DreamFragmentViewModel mViewModel;

  /**
   * The seven views arrive in the same order as the fields. _localFieldCount tells the superclass
   * how many observable slots the subclass registers.
   */
  public FragmentDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintCard c1, RecyclerView faceRV, ImageView ivVoice, ConstraintLayout toolbar,
      TextView tv5, TextView tvDate, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c1 = c1;
    this.faceRV = faceRV;
    this.ivVoice = ivVoice;
    this.toolbar = toolbar;
    this.tv5 = tv5;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  public abstract void setViewModel(@Nullable DreamFragmentViewModel viewModel);

  @Nullable
  public DreamFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDreamBinding>inflateInternal(inflater, R.layout.fragment_dream, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated unattached, and the inflater drops its XML layout
    // params.
    return ViewDataBinding.<FragmentDreamBinding>inflateInternal(inflater, R.layout.fragment_dream, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_dream layout.
   */
  public static FragmentDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDreamBinding)bind(component, view, R.layout.fragment_dream);
  }
}
