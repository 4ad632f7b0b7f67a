/*
 * Abstract binding for the music list dialog layout. It holds the playlist RecyclerView, the
 * play-mode text view and two bindable variables: a MusicPlayListDialogViewModel and an isPlaying
 * flag. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.music_list_dialog, which returns the concrete subclass that implements the two setters.
 * Overloads without a component use DataBindingUtil's default component.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.play_list.MusicPlayListDialogViewModel;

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

public abstract class MusicListDialogBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvPlayMode;

  @Bindable
  protected MusicPlayListDialogViewModel mViewModel;

  /**
   * Boxed, so it stays null until set, and getIsPlaying returns that null as is.
   */
  @Bindable
  protected Boolean mIsPlaying;

  public MusicListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlaylist, TextView tvPlayMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlaylist = rvPlaylist;
    this.tvPlayMode = tvPlayMode;
  }

  public abstract void setViewModel(@Nullable MusicPlayListDialogViewModel viewModel);

  @Nullable
  public MusicPlayListDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In MusicListDialogBindingImpl this only stores the value and requests no rebind.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static MusicListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MusicListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because ViewDataBinding inflates this layout into the binding type made for
    // it.
    return (MusicListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.music_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MusicListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MusicListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MusicListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.music_list_dialog, null, false, component);
  }

  public static MusicListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing music_list_dialog view instead of inflating one.
    return (MusicListDialogBinding)bind(component, view, R.layout.music_list_dialog);
  }
}
