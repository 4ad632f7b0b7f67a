// Stand-in for the wustfly cardviews library (com.wustfly.cardviews), which no registry serves.
package com.wustfly.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A frame layout; the card look comes from the layout's background.
 */
public class FrameCard extends FrameLayout {

    public FrameCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
