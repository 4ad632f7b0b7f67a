/*
 * Holds typed references to the diary layout's RecyclerView, SwipeRefreshLayout and Toolbar,
 * together with the bound DiaryFragmentViewModel, and offers static inflate and bind entry points
 * for that layout. Every inflate overload ends in inflateInternal with R.layout.fragment_diary.
 * The overloads without a component argument pass DataBindingUtil's default component. The view
 * fields are fixed when the constructor runs, while the view model is stored by the subclass's
 * setViewModel and read back through getViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.fragment.diary.DiaryFragmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentDiaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipRefesh;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DiaryFragmentViewModel mViewModel;

  /**
   * Subclasses pass the views they have located and the number of observable slots they register
   * through updateRegistration; the superclass receives that count with the binding component and
   * root.
   */
  public FragmentDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipRefesh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipRefesh = swipRefesh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DiaryFragmentViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model, or after it was called with null.
   */
  @Nullable
  public DiaryFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiaryBinding>inflateInternal(inflater, R.layout.fragment_diary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated unattached, so the inflater drops the layout params
    // from its XML.
    return ViewDataBinding.<FragmentDiaryBinding>inflateInternal(inflater, R.layout.fragment_diary, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_diary layout; the base bind result is cast
   * to this type.
   */
  public static FragmentDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiaryBinding)bind(component, view, R.layout.fragment_diary);
  }
}
