/*
 * Holds the root LinearLayout and the two text views of a breathing-step item, found by id lookup
 * with no binding expressions. inflate always inflates detached and adds the root to the parent
 * itself when asked. bind looks up each required child in order and throws with the resource name
 * of the first one missing.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBreathingStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDuration;

  private ItemBreathingStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreathingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreathingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so its layout params apply without attaching. Attaching
    // happens separately on the next line.
    View root = inflater.inflate(R.layout.item_breathing_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreathingStepBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first child view that is missing
    int id;
    // id always holds the last id looked up. After a break it therefore names the missing view,
    // and the two lookups run in order.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This is reached only when both children were found. The cast requires the root to be a
      // LinearLayout.
      return new ItemBreathingStepBinding((LinearLayout) rootView, tvAction, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
