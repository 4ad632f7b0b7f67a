package textadapter;

import android.widget.TextView;

/**
 * Binding adapter for a text colour given as a colour value (not a resource id), called by the
 * generated bindings.
 */
public class TextColorBindingAdapter {

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }
}
