/*
 * Holds direct references to the views of the floating mini-player layout. inflate creates the
 * layout, optionally attaches it, and hands the root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first view it cannot find.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatingMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout albumCoverContainer;

  @NonNull
  public final FrameLayout floatingPlayerContainer;

  @NonNull
  public final ImageView miniAlbumCover;

  @NonNull
  public final ImageView miniPlayIcon;

  private FloatingMiniPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout albumCoverContainer, @NonNull FrameLayout floatingPlayerContainer,
      @NonNull ImageView miniAlbumCover, @NonNull ImageView miniPlayIcon) {
    this.rootView = rootView;
    this.albumCoverContainer = albumCoverContainer;
    this.floatingPlayerContainer = floatingPlayerContainer;
    this.miniAlbumCover = miniAlbumCover;
    this.miniPlayIcon = miniPlayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.floating_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // pointing at that view.
    missingId: {
      id = R.id.album_cover_container;
      FrameLayout albumCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverContainer == null) {
        break missingId;
      }

      // The root itself serves as floatingPlayerContainer, so no lookup is made for it. The root
      // must be a FrameLayout or this cast throws.
      FrameLayout floatingPlayerContainer = (FrameLayout) rootView;

      id = R.id.mini_album_cover;
      ImageView miniAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (miniAlbumCover == null) {
        break missingId;
      }

      id = R.id.mini_play_icon;
      ImageView miniPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayIcon == null) {
        break missingId;
      }

      return new FloatingMiniPlayerBinding((FrameLayout) rootView, albumCoverContainer,
          floatingPlayerContainer, miniAlbumCover, miniPlayIcon);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
