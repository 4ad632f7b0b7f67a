// Stand-in for ando WheelView (ando.widget.wheelview), which no registry serves.
package ando.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * Stands in the options layout only; no code reads a value from it.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
