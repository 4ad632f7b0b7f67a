// Stand-in for the wustfly cardviews library (com.wustfly.cardviews), which no registry serves.
package com.wustfly.cardviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view; the card look comes from the layout's background.
 */
public class TextCard extends AppCompatTextView {

    public TextCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
