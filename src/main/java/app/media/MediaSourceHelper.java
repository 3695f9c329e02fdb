/*
 * Builds media3 media sources for playback, with a shared disk cache, HTTP data source, cache data
 * source and extractor factory kept in static fields. These are created lazily under the class
 * lock and are reused until release clears them. createMediaSource either concatenates timed parts
 * by calling itself once per part, or builds one media item with subtitles, DRM and a MIME type,
 * reading data through the cache backed by the HTTP factory. It also provides helpers to override
 * a track group's selection and to guess a subtitle MIME type from its file ending.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Assertions;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.ui.CaptionStyleCompat;

import b9.LocalServer;

import com.google.common.collect.ImmutableList;
import com.valraria.android.tv.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import lb.PathUtils;

import o0.AppSettings;

import o8.DrmInfo;
import o8.SubtitleInfo;

import r6.HttpClients;

import u8.Utils;

public final class MediaSourceHelper {

    /**
     * This is the single cache on the "exo" folder. media3 allows only one SimpleCache per folder
     * at a time, so it is created once and reused.
     */
    public static SimpleCache simpleCache = null;
    public static StandaloneDatabaseProvider databaseProvider;
    public static CacheDataSource.Factory cacheDataSourceFactory = null;
    public static HttpDataSource.Factory httpDataSourceFactory = null;
    public static DefaultExtractorsFactory defaultExtractorsFactory = null;

    /**
     * The outer lock covers the whole check and creation, so two threads cannot both build a cache
     * on the same folder.
     */
    public static Cache getCache() {
        synchronized (MediaSourceHelper.class) {
            if (simpleCache == null) {
                File file = new File(PathUtils.cachePath() + File.separator + "exo");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A no-op evictor never removes cached content, so nothing here limits the
                // folder's size.
                NoOpCacheEvictor evictor = new NoOpCacheEvictor();
                StandaloneDatabaseProvider provider;
                // This lock is the same class monitor already held, so re-entering it does not
                // block.
                synchronized (MediaSourceHelper.class) {
                    if (databaseProvider == null) {
                        databaseProvider = new StandaloneDatabaseProvider(App.instance);
                    }
                    provider = databaseProvider;
                }
                simpleCache = new SimpleCache(file, evictor, provider);
            }
            return simpleCache;
        }
    }

    public static CaptionStyleCompat getCaptionStyle() {
        // The system caption style comes from the CaptioningManager user setting. Otherwise a
        // fixed style is returned: white text, transparent background and window, a black outline
        // edge and the default typeface.
        if (AppSettings.useSystemCaptionStyle()) {
            CaptioningManager captioningManager = (CaptioningManager) App.instance.getSystemService(Context.CAPTIONING_SERVICE);
            return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
        } else {
            return new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, null);
        }
    }

    /**
     * release frees the cache, which gives up its hold on the folder. It then clears every shared
     * factory, so the next call to a getter or to createMediaSource builds them all again.
     */
    public static synchronized void release() {
        if (simpleCache != null)
            simpleCache.release();
        httpDataSourceFactory = null;
        cacheDataSourceFactory = null;
        defaultExtractorsFactory = null;
        databaseProvider = null;
        simpleCache = null;
    }

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // HTTP type 0 uses the platform HTTP stack and allows redirects between http and
            // https. Any other value uses OkHttp with the client that HttpClients provides.
            if (AppSettings.getHttpType() == 0) {
                DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                factory.setAllowCrossProtocolRedirects(true);
                httpDataSourceFactory = factory;
            } else {
                httpDataSourceFactory = new OkHttpDataSource.Factory(HttpClients.client());
            }
        }
        return httpDataSourceFactory;
    }


    /**
     * The headers map and the subtitles list belong to the caller and are changed here: an
     * Authorization entry may be added, and selectSub is appended. live is only compared to the
     * codes checked below.
     */
    public static MediaSource createMediaSource(Map<String, String> headers, String url, String extension, List<SubtitleInfo> subtitles, SubtitleInfo selectSub, DrmInfo drm, int live) {
        Uri contentUri = AppSettings.parseUri(url);
        // selectSub is added to the caller's own list, and each recursive call for a concatenation
        // part is given null, so it is added once.
        if (selectSub != null)
            subtitles.add(selectSub);

        // When no MIME type is given and live is 3003 or 3001, the HLS MIME type is forced so the
        // HLS source is chosen.
        if (extension == null && (live == 3003 || live == 3001)) {
            extension = "application/x-mpegURL";
        }
        // User info in the URI becomes a Basic Authorization header, stored in the caller's map so
        // that concatenated parts reuse it.
        if (contentUri.getUserInfo() != null) {
            headers.put("Authorization", Utils.basicAuth(contentUri.getUserInfo()));
        }

        // Example: "a|||1000***b|||2000" gives two child sources with durations 1000 and 2000,
        // each passed through Util.msToUs. A part without "|||" is skipped, and a non-numeric duration
        // throws NumberFormatException.
        if (url.contains("***") && url.contains("|||")) {
            // Concatenation of "url|||duration" parts separated by "***"
            ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder();
            // index counts only the parts that were actually added, so it can be checked after the
            // loop.
            int index = 0;
            String[] split = url.split("\\*\\*\\*");
            for (String segment : split) {
                String[] urlAndDuration = segment.split("\\|\\|\\|");
                if (urlAndDuration.length >= 2) {
                    long duration = Long.parseLong(urlAndDuration[1]);
                    String segmentUrl = urlAndDuration[0];
                    // Each part reuses the same headers, MIME type, subtitles and DRM. Because
                    // null is passed for selectSub, that subtitle is not appended again.
                    MediaSource mediaSource = createMediaSource(headers, segmentUrl, extension, subtitles, null, drm, live);
                    Objects.requireNonNull(mediaSource);
                    Assertions.checkState(!(mediaSource instanceof ProgressiveMediaSource) || duration != C.TIME_UNSET,
                            "Progressive media source must define an initial placeholder duration.");
                    builder.add(mediaSource, duration);
                    index++;
                }
            }
            // If every part lacks "|||", nothing was added and this throws
            // IllegalArgumentException.
            Assertions.checkArgument(index > 0, "Must add at least one source to the concatenation.");
            return builder.build();
        } else {
            CacheDataSource.Factory dataSourceFactory;
            synchronized (MediaSourceHelper.class) {
                if (cacheDataSourceFactory == null) {
                    DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(App.instance, getHttpDataSourceFactory());
                    Cache cache = getCache();
                    CacheDataSource.Factory factory = new CacheDataSource.Factory();
                    factory.setCache(cache);
                    factory.setUpstreamDataSourceFactory(upstreamFactory);
                    // With no cache write sink, data is only read from the cache and never written
                    // into it.
                    factory.setCacheWriteDataSinkFactory(null);
                    // FLAG_IGNORE_CACHE_ON_ERROR reads straight from upstream after a cache read
                    // error, instead of failing.
                    factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    cacheDataSourceFactory = factory;
                }
                // httpDataSourceFactory is non-null here because building cacheDataSourceFactory
                // calls its getter, and release clears both together. The headers are set on the
                // shared factory on every call, so the latest call's headers apply to every source
                // that factory later opens.
                httpDataSourceFactory.setDefaultRequestProperties(Utils.toHeaders(headers));
                dataSourceFactory = cacheDataSourceFactory;
            }

            DefaultExtractorsFactory extractorsFactory;
            synchronized (MediaSourceHelper.class) {
                if (defaultExtractorsFactory == null) {
                    DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
                    synchronized (factory) {
                        // Turns on HDMV DTS audio stream reading in the TS extractor.
                        factory.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS);
                    }
                    synchronized (factory) {
                        // Sets how many bytes the TS extractor scans when searching for timestamps
                        // to find the duration.
                        factory.setTsExtractorTimestampSearchBytes(338400);
                    }
                    defaultExtractorsFactory = factory;
                }
                extractorsFactory = defaultExtractorsFactory;
            }
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);

            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(contentUri);
            // Every subtitle in the list is attached, including selectSub after it was appended
            // above.
            if (!subtitles.isEmpty()) {
                ArrayList arrayList = new ArrayList<>();
                for (SubtitleInfo subtitle : subtitles) {
                    arrayList.add(subtitle.toConfiguration());
                }
                mediaItemBuilder.setSubtitleConfigurations(ImmutableList.copyOf(arrayList));
            }
            if (drm != null) {
                UUID drmUUID = C.UUID_NIL;
                // Matched by substring in this order. A type naming none of the three keeps C.UUID_NIL.
                if (drm.getType().contains("playready")) {
                    drmUUID = C.PLAYREADY_UUID;
                } else if (drm.getType().contains("widevine")) {
                    drmUUID = C.WIDEVINE_UUID;
                } else if (drm.getType().contains("clearkey")) {
                    drmUUID = C.CLEARKEY_UUID;
                }
                MediaItem.DrmConfiguration.Builder builder = new MediaItem.DrmConfiguration.Builder(drmUUID);

                // A license that does not start with "http" is served through the local server's
                // "license/" path after Utils.encodeLicense.
                String licenseUrl = drm.getLicense().startsWith("http") ? drm.getLicense() : LocalServer.Holder.instance.getUrl("license/") + Utils.encodeLicense(drm.getLicense());
                // A string license is parsed as the license URI. A null string gives a null URI.
                builder.setLicenseUri(licenseUrl == null ? null : Uri.parse(licenseUrl));

                mediaItemBuilder.setDrmConfiguration(builder.build());
            }
            // The extension parameter is a MIME type, not a file suffix, and it decides which
            // source type the factory builds.
            if (extension != null) {
                mediaItemBuilder.setMimeType(extension);
            }
            return mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
        }
    }

    /**
     * Only an index at or beyond the current group count is ignored. The override replaces any
     * existing override for the same track type.
     */
    public static void selectTracks(ExoPlayer player, int index, List<Integer> track) {
        if (index >= player.getCurrentTracks().getGroups().size()) {
            return;
        }
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(player.getCurrentTracks().getGroups().get(index).getMediaTrackGroup(), track)).build());
    }


    /**
     * The check is case-sensitive on the ending, so ".ass" gives text/x-ssa but ".VTT" falls
     * through to SubRip. An empty or null URL gives "".
     */
    public static String getSubtitleMimeType(String subtitleUrl) {
        if (TextUtils.isEmpty(subtitleUrl)) {
            return "";
        }
        if (subtitleUrl.endsWith(".ssa") || subtitleUrl.endsWith(".ass")) {
            return "text/x-ssa";
        } else if (subtitleUrl.endsWith(".vtt")) {
            return "text/vtt";
        } else if (subtitleUrl.endsWith(".ttml") || subtitleUrl.endsWith(".xml") || subtitleUrl.endsWith(".dfxp")) {
            return "application/ttml+xml";
        }
        // Any other or unknown ending is treated as SubRip.
        return "application/x-subrip";//.srt
    }


}
