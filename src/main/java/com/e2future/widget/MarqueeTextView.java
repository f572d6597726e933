package com.e2future.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose marquee runs without focus: it always reports itself focused.
 */
public class MarqueeTextView extends TextView {
    
    /**
     * Only the layout-inflation constructor exists, so this view is created from layout XML.
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean isFocused() {
        return true;
    }
}
