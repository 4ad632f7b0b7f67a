/*
 * Declares the view fields of the activity_music_details layout and a slot for a
 * MusicDetailsViewModel, plus static factories that inflate or bind that layout. Every inflate
 * overload ends in inflateInternal with R.layout.activity_music_details, and both bind overloads
 * end in the base bind; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setViewModel, while
 * getViewModel only returns the value stored in mViewModel.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.MusicDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wustfly.cardviews.ImageCard;

/**
 * Each view field is final and is assigned once by the constructor from views the caller has
 * already located.
 */
public abstract class ActivityMusicDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout cTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageCard ivCover;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MusicDetailsViewModel mViewModel;

  public ActivityMusicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout cTitle, CollapsingToolbarLayout collapsingToolbar,
      ImageCard ivCover, CoordinatorLayout main, SmartRefreshLayout refreshLayout,
      RecyclerView rvSongs, Toolbar toolbar, TextView toolbarTitle, TextView tvDescription,
      TextView tvTitle) {
    // _localFieldCount is the number of observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cTitle = cTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.ivCover = ivCover;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvSongs = rvSongs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MusicDetailsViewModel viewModel);

  @Nullable
  public MusicDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach the view.
    return ViewDataBinding.<ActivityMusicDetailsBinding>inflateInternal(inflater, R.layout.activity_music_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicDetailsBinding>inflateInternal(inflater, R.layout.activity_music_details, root, attachToRoot, component);
  }

  public static ActivityMusicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_music_details; the base bind looks up
    // the binding for that layout id.
    return (ActivityMusicDetailsBinding)bind(component, view, R.layout.activity_music_details);
  }
}
