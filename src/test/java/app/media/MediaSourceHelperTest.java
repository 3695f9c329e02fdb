/*
 * Robolectric tests for MediaSourceHelper. They cover building media sources (plain, concatenated,
 * with subtitles and DRM), the cached HTTP data source factory and disk cache, the caption style,
 * and track selection on a real ExoPlayer. tearDown calls release after each test so cached helper
 * state does not carry into the next one. item builds a source with empty headers and type 0 and
 * returns its MediaItem.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.valraria.android.tv.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import fa.Prefs;
import o8.DrmInfo;
import o8.SubtitleInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceHelperTest {

    @After
    public void tearDown() {
        MediaSourceHelper.release();
    }

    private static MediaItem item(String url, DrmInfo drm, List<SubtitleInfo> subs) {
        return MediaSourceHelper.createMediaSource(new HashMap<>(), url, null, subs, null, drm, 0).getMediaItem();
    }

    @Test
    public void plainUrlGivesItemWithUriMimeTypeAndAuthorization() {
        Map<String, String> headers = new HashMap<>();
        String url = "http://user:pass@h/a.mp4";
        // The plain URL and the given mime type end up in the item's local configuration.
        MediaItem item = MediaSourceHelper.createMediaSource(headers, url, "video/mp4", new ArrayList<>(), null, null, 0).getMediaItem();
        assertEquals(Uri.parse(url), item.localConfiguration.uri);
        assertEquals("video/mp4", item.localConfiguration.mimeType);
        // The credentials in the URL produce an Authorization header written into the caller's
        // map.
        assertEquals("Basic dXNlcjpwYXNz", headers.get("Authorization"));
        // HLS: its media3 module is not served
        for (int live : new int[]{3001, 3003}) {
            Exception e = assertThrows(IllegalStateException.class, () -> MediaSourceHelper.createMediaSource(new HashMap<>(), "http://h/live", null, new ArrayList<>(), null, null, live));
            assertTrue(e.getMessage().contains("hls.HlsMediaSource"));
        }
    }

    @Test
    public void concatenationSkipsPartsWithoutDurationAndNeedsOne() {
        // Parts are separated by ***, and each part's duration follows |||. The middle part has
        // none and is skipped, so 2 periods remain.
        MediaSource source = MediaSourceHelper.createMediaSource(new HashMap<>(), "http://h/a.mp4|||1000***skip***http://h/b.mp4|||2000", null, new ArrayList<>(), null, null, 0);
        assertEquals(2, source.getInitialTimeline().getPeriodCount());
        // When no part has a usable duration, building throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> item("a***b|||", null, new ArrayList<>()));
    }

    @Test
    public void subtitlesAndDrmLicenceThroughLocalServer() throws Exception {
        List<SubtitleInfo> subs = new ArrayList<>();
        // The mime type comes from each subtitle's file extension: srt, ass, vtt and ttml map in
        // order to the four expected types.
        for (String name : new String[]{"s.srt", "s.ass", "s.vtt", "s.ttml"}) {
            SubtitleInfo sub = new SubtitleInfo();
            sub.url = "http://h/" + name;
            subs.add(sub);
        }
        DrmInfo drm = new DrmInfo();
        drm.type = "clearkey";
        drm.license = "{\"keys\":[]}";
        MediaItem item = item("http://h/a.mp4", drm, subs);
        List<String> mimes = new ArrayList<>();
        for (MediaItem.SubtitleConfiguration sub : item.localConfiguration.subtitleConfigurations) mimes.add(sub.mimeType);
        assertEquals(Arrays.asList("application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml"), mimes);
        assertEquals(C.CLEARKEY_UUID, item.localConfiguration.drmConfiguration.scheme);
        Uri license = item.localConfiguration.drmConfiguration.licenseUri;
        assertTrue(license.toString().startsWith("http://127.0.0.1:"));
        for (int i = 0; i < 2; i++) { // posted, twice on one connection
            // Each POST must get back the same license text, so the local server keeps answering
            // after the first request.
            HttpURLConnection c = (HttpURLConnection) new URL(license.toString()).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes());
            assertEquals(drm.license, new Scanner(c.getInputStream()).useDelimiter("\\A").next());
        }
        // For widevine the license field is a URL, and it is used as the license URI unchanged.
        drm.type = "widevine";
        drm.license = "http://h/license";
        item = item("http://h/a.mp4", drm, new ArrayList<>());
        assertEquals(C.WIDEVINE_UUID, item.localConfiguration.drmConfiguration.scheme);
        assertEquals(Uri.parse(drm.license), item.localConfiguration.drmConfiguration.licenseUri);
    }

    @Test
    public void factoriesCacheAndCaptionStyle() {
        // http_type 1 yields an OkHttp factory and 0 the default one. release between the two
        // reads clears the cached factory so the changed preference takes effect.
        Prefs.put("http_type", 1);
        assertTrue(MediaSourceHelper.getHttpDataSourceFactory() instanceof OkHttpDataSource.Factory);
        MediaSourceHelper.release();
        Prefs.put("http_type", 0);
        assertTrue(MediaSourceHelper.getHttpDataSourceFactory() instanceof DefaultHttpDataSource.Factory);
        // getCache creates the "exo" folder under the app cache directory; release sets
        // simpleCache back to null.
        MediaSourceHelper.getCache();
        assertTrue(new File(App.instance.getCacheDir(), "exo").isDirectory());
        MediaSourceHelper.release();
        assertNull(MediaSourceHelper.simpleCache);
        // The edge type is 1 by default and 0 once the caption preference is true.
        assertEquals(1, MediaSourceHelper.getCaptionStyle().edgeType);
        Prefs.put("caption", true);
        assertEquals(0, MediaSourceHelper.getCaptionStyle().edgeType);
    }

    @Test
    public void selectTracksPicksTrackAndIgnoresGroupPastEnd() throws Exception {
        File wav = new File(App.instance.getCacheDir(), "a.wav");
        // A minimal WAV file: a 44-byte header followed by 8000 bytes of 8-bit mono PCM at 8000
        // Hz. That is one second of audio that ExoPlayer can read from a local path.
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
        Files.write(wav.toPath(), b.array());
        ExoPlayer player = new ExoPlayer.Builder(App.instance).build();
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), wav.getPath(), null, new ArrayList<>(), null, null, 0));
        player.prepare();
        // Polls up to 100 times, 50 ms apart, idling the main looper so the player's callbacks
        // run, until tracks appear (at most about 5 s).
        for (int i = 0; i < 100 && player.getCurrentTracks().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The file has a single audio group, so group index 1 is past the end and sets no
        // override, while group 0 adds exactly one.
        MediaSourceHelper.selectTracks(player, 1, Collections.singletonList(0));
        assertTrue(player.getTrackSelectionParameters().overrides.isEmpty());
        MediaSourceHelper.selectTracks(player, 0, Collections.singletonList(0));
        assertEquals(1, player.getTrackSelectionParameters().overrides.size());
        player.release();
    }
}
