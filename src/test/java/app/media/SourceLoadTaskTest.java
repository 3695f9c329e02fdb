/*
 * Runs SourceLoadTask twice under Robolectric. It checks that each run queues a DetailFragment on
 * the parser with detect turned off only for a /player/ page, and that the QbSdk system-WebView
 * flag follows the parse webview setting.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import g9.DetailFragment;
import o0.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SourceLoadTaskTest {

    @Test
    public void startsDetailFragmentDetectingExceptOnPlayerPages() {
        SourceParser parser = new SourceParser(url -> {});
        new SourceLoadTask(parser, "u", "t", new HashMap<>(), "file:///a", "UA").run();
        // With the default setting, the run forces the system WebView.
        assertTrue(QbSdk.getIsSysWebViewForcedByOuter());
        // the settings screen's 解析内核 value: 1 is X5
        AppSettings.putParseWebview(1);
        // With X5 selected, the forced flag is cleared. Because the URL is a /player/ page, this
        // second fragment has detect false.
        new SourceLoadTask(parser, "u", "t", new HashMap<>(), "file:///player/?url=v", "UA").run();
        assertFalse(QbSdk.getIsSysWebViewForcedByOuter());
        assertEquals(2, parser.tasks.size());
        assertTrue(((DetailFragment) parser.tasks.get(0)).detect);
        assertFalse(((DetailFragment) parser.tasks.get(1)).detect);
    }
}
