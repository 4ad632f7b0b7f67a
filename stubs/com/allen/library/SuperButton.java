// Stand-in for SuperTextView's SuperButton (com.allen.library), which no registry serves.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button; its shape and colours come from the layout's background.
 */
public class SuperButton extends AppCompatTextView {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
