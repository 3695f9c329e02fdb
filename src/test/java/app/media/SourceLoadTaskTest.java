package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import g9.DetailFragment;

@RunWith(RobolectricTestRunner.class)
public class SourceLoadTaskTest {

    @Test
    public void startsDetailFragmentDetectingExceptOnPlayerPages() {
        SourceParser parser = new SourceParser();
        new SourceLoadTask(parser, "u", "t", new HashMap<>(), "file:///a", "UA").run();
        new SourceLoadTask(parser, "u", "t", new HashMap<>(), "file:///player/?url=v", "UA").run();
        assertEquals(2, parser.tasks.size());
        assertTrue(((DetailFragment) parser.tasks.get(0)).detect);
        assertFalse(((DetailFragment) parser.tasks.get(1)).detect);
    }
}
