package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Placeholder stand-in for com.sunfusheng:marqueeview (not served); issue 3 writes the working one. */
public class MarqueeView extends View {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
