/*
 * Stand-in for com.sunfusheng.marqueeview.MarqueeView (the library is not served): a small working
 * marquee, a ViewFlipper that shows one line of a list at a time and flips to the next every 3 s.
 * Only the members the app calls: startWithList and getPosition.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Shows the lines in turn, from the first; flips only when there is more than one. */
    public void startWithList(List<String> list) {
        stopFlipping();
        removeAllViews();
        for (String line : list) {
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setTextColor(Color.WHITE);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            addView(text);
        }
        if (list.size() > 1) startFlipping();
    }

    /** The index of the line shown now. */
    public int getPosition() {
        return getDisplayedChild();
    }
}
