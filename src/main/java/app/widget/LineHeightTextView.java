/*
 * A text view that applies a line height from a style or a text appearance when the theme
 * attribute textAppearanceLineHeightEnabled is true or unset. An explicit line height in the
 * view's attributes takes priority. Only when there is none does the constructor fall back to the
 * referenced text appearance. setTextAppearance applies the line height again after each later
 * appearance change, using applyLineHeightStyle, which both paths share.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.wytv.ldbox.tv.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // super receives the context returned by MaterialThemeOverlay.wrap. getContext() below returns that
        // context, and its theme is used for every lookup.
        super(MaterialThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);

        Context themedContext = getContext();
        // An unset attribute counts as enabled, so the line-height lookup is skipped only when a
        // theme sets it to false.
        boolean enabled = MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true);
        if (enabled) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            int[] indices = {R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight};
            int lineHeight = -1;
            // android:lineHeight is read first, and app lineHeight is read only when the first is
            // missing. For example, if only app lineHeight is set to 20 pixels, the loop ends with
            // 20.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = MaterialResources.getDimensionPixelSize(themedContext, attributes, indices[index], -1);
            }
            attributes.recycle();
            boolean hasLineHeight = lineHeight != -1;
            // Without an explicit line height, use the one of the referenced text appearance
            if (!hasLineHeight) {
                // The same attributes are obtained again only to read android:textAppearance,
                // because the first array was already recycled.
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                int resourceId = appearanceAttributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeightStyle(theme, resourceId);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag is resolved from the given context, not the view's own, so a caller's context
        // decides whether the line height is applied again.
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
        if (enabled) {
            applyLineHeightStyle(context.getTheme(), resId);
        }
    }

    public final void applyLineHeightStyle(Resources.Theme theme, int resId) {
        TypedArray styledAttributes = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        Context context = getContext();
        int[] indices = {R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight};
        int lineHeight = -1;
        for (int index = 0; index < 2 && lineHeight < 0; index++) {
            lineHeight = MaterialResources.getDimensionPixelSize(context, styledAttributes, indices[index], -1);
        }
        styledAttributes.recycle();
        // Only a non-negative size is applied. If neither attribute is set, the view keeps its
        // current line height.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
