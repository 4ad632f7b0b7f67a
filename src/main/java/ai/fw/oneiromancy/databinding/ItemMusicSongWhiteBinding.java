/*
 * Base binding for the item_music_song_white layout: it holds the cover image, the MusicBarView
 * playing indicator and the duration, name and user texts, plus two bindable variables, isPlaying
 * and music. The setters are abstract so the implementing class can mark its own dirty bits, the
 * getters return the stored fields, and the static inflate and bind overloads route through
 * DataBindingUtil's default component to R.layout.item_music_song_white.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.view.MusicBarView;
import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicSongWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MusicBarView ivPlaying;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  /**
   * Boxed and nullable; the implementing class unboxes null to false, which renders as not
   * playing.
   */
  @Bindable
  protected Boolean mIsPlaying;

  /**
   * Holds whatever MusicInfo was last passed to setMusic, null included.
   */
  @Bindable
  protected MusicInfo mMusic;

  /**
   * The views arrive already resolved from the layout; the local field count is passed on
   * unchanged.
   */
  public ItemMusicSongWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, MusicBarView ivPlaying, TextView tvDuration, TextView tvName,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlaying = ivPlaying;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setMusic(@Nullable MusicInfo music);

  @Nullable
  public MusicInfo getMusic() {
    return mMusic;
  }

  @NonNull
  public static ItemMusicSongWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicSongWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicSongWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicSongWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemMusicSongWhiteBinding>inflateInternal(inflater, R.layout.item_music_song_white, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMusicSongWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicSongWhiteBinding>inflateInternal(inflater, R.layout.item_music_song_white, null, false, component);
  }

  @Deprecated
  public static ItemMusicSongWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemMusicSongWhiteBinding)bind(component, view, R.layout.item_music_song_white);
  }
}
