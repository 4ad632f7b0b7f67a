package groupadapter;

import android.view.View;

import androidx.constraintlayout.widget.Group;

/**
 * Binding adapter for a ConstraintLayout Group, called by the generated bindings.
 */
public class GroupBindingAdapter {

    /**
     * true 显示组内所有控件，false 隐藏（GONE）
     */
    public static void setVisible(Group group, boolean visible) {
        group.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
