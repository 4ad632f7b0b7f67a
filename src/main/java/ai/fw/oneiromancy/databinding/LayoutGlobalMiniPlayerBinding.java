/*
 * View binding for the global mini player layout, exposing the root FrameLayout and the album
 * card, cover image and play indicator inside it. inflate always builds the tree unattached and
 * then calls bind. bind looks up each required child by id and throws if one is absent.
 * draggableContainer is the root itself, not a looked-up child.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wustfly.cardviews.FrameCard;
import com.wustfly.cardviews.ImageCard;

public final class LayoutGlobalMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameCard albumContainer;

  @NonNull
  public final FrameLayout draggableContainer;

  @NonNull
  public final ImageCard ivMiniCover;

  @NonNull
  public final View playIndicator;

  private LayoutGlobalMiniPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameCard albumContainer, @NonNull FrameLayout draggableContainer,
      @NonNull ImageCard ivMiniCover, @NonNull View playIndicator) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.draggableContainer = draggableContainer;
    this.ivMiniCover = ivMiniCover;
    this.playIndicator = playIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, which bind
    // needs; attaching is done by hand afterwards. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_global_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalMiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the error after it can name that resource.
    missingId: {
      id = R.id.album_container;
      FrameCard albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      // No lookup is done here. rootView is cast directly, so a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout draggableContainer = (FrameLayout) rootView;

      id = R.id.iv_mini_cover;
      ImageCard ivMiniCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCover == null) {
        break missingId;
      }

      id = R.id.play_indicator;
      View playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      return new LayoutGlobalMiniPlayerBinding((FrameLayout) rootView, albumContainer,
          draggableContainer, ivMiniCover, playIndicator);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
