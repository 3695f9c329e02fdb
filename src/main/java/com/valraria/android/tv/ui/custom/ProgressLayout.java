/*
 * Adds a centered spinner to a FrameLayout at construction, and showState toggles it.
 */
package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A frame over its content that shows a spinner in state 0 (loading) and hides it otherwise. */
public class ProgressLayout extends FrameLayout {

    public final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size in the middle of
        // the frame.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showState(int state) {
        // Only state 0 shows the spinner; any other value, such as 1 or -1, sets GONE, so it also
        // takes no layout space.
        progressBar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }
}
