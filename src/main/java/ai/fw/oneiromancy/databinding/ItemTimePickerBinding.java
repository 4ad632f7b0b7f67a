/*
 * Wraps the time picker item layout, a FrameLayout root with one TextView, and exposes that text
 * view as tvTime. inflate creates the layout and calls bind, which looks up the child or throws
 * with the missing id's resource name.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTime;

    private ItemTimePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and the root is added by hand, so bind receives the FrameLayout
        // item rather than the parent.
        View root = inflater.inflate(R.layout.item_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimePickerBinding bind(@NonNull View rootView) {
        int id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        // A missing tv_time fails at bind time with its resource name, rather than later at first
        // use.
        if (tvTime == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be the layout's FrameLayout root.
        return new ItemTimePickerBinding((FrameLayout) rootView, tvTime);
    }
}
