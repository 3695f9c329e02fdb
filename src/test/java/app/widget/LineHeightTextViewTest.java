/*
 * Tests how LineHeightTextView sets its line height. An explicit lineHeight attribute wins over
 * the text appearance's, setTextAppearance applies the appearance's line height, and a theme with
 * LineHeightDisabled applied leaves the height alone. attrs builds an AttributeSet in which either
 * attribute may be left out.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.wytv.ldbox.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
  private static final String BODY_LARGE = "@style/TextAppearance.M3.Sys.Typescale.BodyLarge"; // 24sp

  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private static AttributeSet attrs(String lineHeight, String appearance) {
    Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
    if (lineHeight != null) builder.addAttribute(android.R.attr.lineHeight, lineHeight);
    if (appearance != null) builder.addAttribute(android.R.attr.textAppearance, appearance);
    return builder.build();
  }

  @Test
  public void lineHeightFromAttributesWinsOverTheAppearance() {
    // The 40px attribute wins over the appearance's 24.
    assertEquals(40, new LineHeightTextView(context, attrs("40px", BODY_LARGE)).getLineHeight());
  }

  @Test
  public void lineHeightFromTheTextAppearance() {
    assertEquals(24, new LineHeightTextView(context, attrs(null, BODY_LARGE)).getLineHeight());
  }

  @Test
  public void setTextAppearanceAppliesItsLineHeight() {
    LineHeightTextView view = new LineHeightTextView(context, attrs("40px", null));
    // The appearance applied later replaces the earlier 40px attribute.
    view.setTextAppearance(context, R.style.TextAppearance_M3_Sys_Typescale_BodyLarge);
    assertEquals(24, view.getLineHeight());
  }

  @Test
  public void nothingChangesWhenTheThemeDisablesIt() {
    // The disabling style is applied to the shared themed context before the view is built. The
    // view then keeps its height through setTextAppearance, and that height is not the
    // appearance's 24.
    context.getTheme().applyStyle(R.style.LineHeightDisabled, true);
    LineHeightTextView view = new LineHeightTextView(context, attrs(null, BODY_LARGE));
    int before = view.getLineHeight();
    view.setTextAppearance(context, R.style.TextAppearance_M3_Sys_Typescale_BodyLarge);
    assertEquals(before, view.getLineHeight());
    assertNotEquals(24, before);
  }
}
