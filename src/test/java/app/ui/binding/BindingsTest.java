/*
 * Constructs every public constructor of seven view binding classes by reflection. It checks that
 * each binding uses its first view as root and keeps every view it was given in a public field,
 * and also inflates FilterItemBinding into a parent. views and build call each other: views makes
 * one argument per parameter, building nested bindings through build, and build constructs the
 * binding from those arguments and checks it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  /** A new view (or nested binding) of each parameter type, all distinct. */
  private Object[] views(Constructor<?> constructor) throws Exception {
    Class<?>[] types = constructor.getParameterTypes();
    Object[] args = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      // Each int gets 0, and each binding parameter is built recursively from its first public
      // constructor. Every other type is made through a (Context, AttributeSet) constructor. A new
      // object is made per parameter, so no two arguments are the same instance.
      args[i] = types[i] == int.class ? 0 : ViewBinding.class.isAssignableFrom(types[i])
          ? build(types[i].getConstructors()[0])
          : types[i].getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
    }
    return args;
  }

  private ViewBinding build(Constructor<?> constructor) throws Exception {
    Object[] args = views(constructor);
    ViewBinding binding = (ViewBinding) constructor.newInstance(args);
    // Each type's root is its constructor's first view, and every view passed stays in its own field.
    assertSame(args[0], binding.getRoot());
    // Public instance fields are collected, skipping ints, and compared as a set with the passed
    // arguments, so a missing, extra or swapped-in view fails.
    Set<Object> kept = new HashSet<>();
    for (Field field : constructor.getDeclaringClass().getFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && field.getType() != int.class) kept.add(field.get(binding));
    }
    Set<Object> passed = new HashSet<>();
    // Integer arguments are left out to match the skipped int fields.
    for (Object arg : args) if (!(arg instanceof Integer)) passed.add(arg);
    assertEquals(passed, kept);
    return binding;
  }

  @Test
  public void eachBindingTypeKeepsItsViewsAndRoot() throws Exception {
    Class<?>[] classes = {CardItemBinding.class, PlayerControlBinding.class,
        PlayerSettingsBinding.class, VodDetailBinding.class, SiteSettingBinding.class,
        VideoPlayerBinding.class, FilterItemBinding.class};
    int built = 0;
    for (Class<?> c : classes) {
      for (Constructor<?> constructor : c.getConstructors()) {
        build(constructor);
        built++;
      }
    }
    // The seven classes together expose 12 public constructors, so an added or lost constructor
    // changes the count.
    assertEquals(12, built);
  }

  @Test
  public void filterItemInflatesItsTextViewUnattached() {
    FrameLayout parent = new FrameLayout(context);
    // Inflating with a parent gives the root FrameLayout.LayoutParams from that parent but does
    // not add it as a child.
    FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent);
    assertEquals(0, parent.getChildCount());
    assertSame(binding.textView, binding.getRoot());
    assertTrue(binding.getRoot().getLayoutParams() instanceof FrameLayout.LayoutParams);
  }
}
