// Stand-in for the wustfly cardviews library (com.wustfly.cardviews), which no registry serves.
package com.wustfly.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A constraint layout; the card look comes from the layout's background.
 */
public class ConstraintCard extends ConstraintLayout {

    public ConstraintCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
