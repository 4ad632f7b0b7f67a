/*
 * Base binding for the item_music_style layout, with one bindable MusicStyleViewModel and no view
 * fields. setViewModel is left to the implementing class and getViewModel returns the stored
 * field. The static inflate and bind overloads pass DataBindingUtil's default component on to the
 * deprecated ones that work with R.layout.item_music_style.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import item.MusicStyleViewModel;

public abstract class ItemMusicStyleBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class's setter can store it; it may be null.
   */
  @Bindable
  protected MusicStyleViewModel mViewModel;

  /**
   * Only the root is passed on, since the layout exposes no views as fields.
   */
  public ItemMusicStyleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MusicStyleViewModel viewModel);

  @Nullable
  public MusicStyleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemMusicStyleBinding>inflateInternal(inflater, R.layout.item_music_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ItemMusicStyleBinding>inflateInternal(inflater, R.layout.item_music_style, null, false, component);
  }

  @Deprecated
  public static ItemMusicStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ItemMusicStyleBinding)bind(component, view, R.layout.item_music_style);
  }
}
