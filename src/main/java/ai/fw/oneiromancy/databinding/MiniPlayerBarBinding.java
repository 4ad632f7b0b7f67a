/*
 * View binding for the mini player bar layout, giving typed access to its LinearLayout root and
 * five children: album cover, song and artist text, and the play/pause and close buttons. inflate
 * builds the tree unattached and hands it to bind. bind finds each child by id in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names it.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView miniAlbumCover;

  @NonNull
  public final TextView miniArtistName;

  @NonNull
  public final ImageView miniCloseBtn;

  @NonNull
  public final ImageView miniPlayPauseBtn;

  @NonNull
  public final TextView miniSongName;

  private MiniPlayerBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView miniAlbumCover,
      @NonNull TextView miniArtistName, @NonNull ImageView miniCloseBtn,
      @NonNull ImageView miniPlayPauseBtn, @NonNull TextView miniSongName) {
    this.rootView = rootView;
    this.miniAlbumCover = miniAlbumCover;
    this.miniArtistName = miniArtistName;
    this.miniCloseBtn = miniCloseBtn;
    this.miniPlayPauseBtn = miniPlayPauseBtn;
    this.miniSongName = miniSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_player_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it holds the first missing id, in the
    // order cover, artist, close, play/pause, song.
    missingId: {
      id = R.id.mini_album_cover;
      ImageView miniAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (miniAlbumCover == null) {
        break missingId;
      }

      id = R.id.mini_artist_name;
      TextView miniArtistName = ViewBindings.findChildViewById(rootView, id);
      if (miniArtistName == null) {
        break missingId;
      }

      id = R.id.mini_close_btn;
      ImageView miniCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (miniCloseBtn == null) {
        break missingId;
      }

      id = R.id.mini_play_pause_btn;
      ImageView miniPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.mini_song_name;
      TextView miniSongName = ViewBindings.findChildViewById(rootView, id);
      if (miniSongName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MiniPlayerBarBinding((LinearLayout) rootView, miniAlbumCover, miniArtistName,
          miniCloseBtn, miniPlayPauseBtn, miniSongName);
    }
    // The resource name makes the message readable; a missing close button, for example, reports a
    // name ending in id/mini_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
