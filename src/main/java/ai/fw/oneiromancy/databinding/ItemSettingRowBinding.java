/*
 * Gives typed access to the arrow, icon and label views of the setting row layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id and either returns a binding holding them or throws, naming the first id it could
 * not find.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingRowBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView rowArrow;
    @NonNull
    public final ImageView rowIcon;
    @NonNull
    public final TextView rowLabel;

    private ItemSettingRowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ImageView rowArrow, @NonNull ImageView rowIcon, @NonNull TextView rowLabel) {
        this.rootView = rootView;
        this.rowArrow = rowArrow;
        this.rowIcon = rowIcon;
        this.rowLabel = rowLabel;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the root afterwards lets the parent supply
        // layout params, while bind still receives the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_setting_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingRowBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found
        int id;
        // Each lookup writes its id to id before searching, so breaking out leaves id on the view
        // that failed. Example: if row_icon is absent, row_arrow is found, id becomes row_icon,
        // and the message names row_icon.
        missingId: {
            id = R.id.row_arrow;
            ImageView rowArrow = ViewBindings.findChildViewById(rootView, id);
            if (rowArrow == null) {
                break missingId;
            }

            id = R.id.row_icon;
            ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowIcon == null) {
                break missingId;
            }

            id = R.id.row_label;
            TextView rowLabel = ViewBindings.findChildViewById(rootView, id);
            if (rowLabel == null) {
                break missingId;
            }

            // The cast requires rootView to be this layout's ConstraintLayout root.
            return new ItemSettingRowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rowArrow,
                    rowIcon, rowLabel);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
