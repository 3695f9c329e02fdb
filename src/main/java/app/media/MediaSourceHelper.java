package app.media;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import b2.e0_2;
import b2.m_2;

import b9.LocalServer;

import com.valraria.android.tv.App;

import d8.t_2;
import d8.v;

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

import p2.f0_2;
import p2.n_2;
import p2.w_2;

import q1.i_2;
import q1.l0_2;
import q1.u_2;

import r6.HttpClients;

import t1.b0_2;

import u8.Utils;

import w1.k_2;
import w1.p_2;

import x1.r_2;

import y2.j_2;

/**
 * Process-wide player plumbing. Each factory is built lazily, then shared until release().
 */
public final class MediaSourceHelper {

    public static r_2 simpleCache = null;
    public static v1.c_2 databaseProvider;
    public static x1.c_2.b_2 cacheDataSourceFactory = null;
    public static p_2 httpDataSourceFactory = null;
    public static j_2 loadControl = null;

    /**
     * Creates the single cache under cachePath()/exo on first use. The class lock prevents two
     * instances over the same folder.
     */
    public static x1.a_2 getCache() {
        synchronized (MediaSourceHelper.class) {
            if (simpleCache == null) {
                File file = new File(PathUtils.cachePath() + File.separator + "exo");
                if (!file.exists()) {
                    file.mkdirs();
                }
                x1.o_2 evictor = new x1.o_2();
                v1.c_2 provider;
                // Reentrant: this monitor is already held by the outer block.
                synchronized (MediaSourceHelper.class) {
                    if (databaseProvider == null) {
                        databaseProvider = new v1.c_2(App.instance);
                    }
                    provider = databaseProvider;
                }
                simpleCache = new r_2(file, evictor, provider);
            }
            return simpleCache;
        }
    }

    public static f4.a_2 getCaptionStyle() {
        if (AppSettings.useSystemCaptionStyle()) {
            CaptioningManager captioningManager = (CaptioningManager) App.instance.getSystemService(Context.CAPTIONING_SERVICE);
            return f4.a_2.a(captioningManager.getUserStyle());
        } else {
            return new f4.a_2(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, 1, Color.BLACK, null);
        }
    }

    /**
     * Releases the cache and drops every shared object, so the next use rebuilds all of them, the
     * database provider included.
     */
    public static void release() {
        if (simpleCache != null)
            simpleCache.p();
        httpDataSourceFactory = null;
        cacheDataSourceFactory = null;
        loadControl = null;
        databaseProvider = null;
        simpleCache = null;
    }

    public static synchronized p_2 getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // The HTTP type is read only when the factory is first built. A later change takes
            // effect only after release().
            if (AppSettings.getHttpType() == 0) {
                k_2.a_2 factory = new k_2.a_2();
                factory.e = true;
                httpDataSourceFactory = factory;
            } else {
                httpDataSourceFactory = new y1.b_2.a_2(HttpClients.client());
            }
        }
        return httpDataSourceFactory;
    }


    public static w_2 createMediaSource(Map<String, String> headers, String url, String extension, List<SubtitleInfo> subtitles, SubtitleInfo selectSub, DrmInfo drm, int live) {
        Uri contentUri = AppSettings.parseUri(url);
        // selectSub is added to the caller's own list, and each recursive call for a concatenation
        // part adds it again.
        if (selectSub != null)
            subtitles.add(selectSub);

        // For live types 3003 and 3001 with no extension, the HLS MIME type is assumed.
        if (extension == null && (live == 3003 || live == 3001)) {
            extension = "application/x-mpegURL";
        }
        // User info from the URL becomes an Authorization header, written into the caller's
        // headers map.
        if (contentUri.getUserInfo() != null) {
            headers.put("Authorization", s7.e_2.m(contentUri.getUserInfo()));
        }

        // Example: "a|||1000***b|||2000" gives two child sources with durations 1000 and 2000,
        // each passed through b0_2.Z. A part without "|||" is skipped, and a non-numeric duration
        // throws NumberFormatException.
        if (url.contains("***") && url.contains("|||")) {
            // Concatenation of "url|||duration" parts separated by "***"
            s7.e_2.a0(4, "initialCapacity");
            Object[] sources = new Object[4];
            int index = 0;
            int count = 0;
            String[] split = url.split("\\*\\*\\*");
            for (String str : split) {
                String[] split2 = str.split("\\|\\|\\|");
                if (split2.length >= 2) {
                    long duration = Long.parseLong(split2[1]);
                    String str2 = split2[0];
                    w_2 mediaSource = createMediaSource(headers, str2, extension, subtitles, selectSub, drm, live);
                    Objects.requireNonNull(mediaSource);
                    s7.e_2.e0(!(mediaSource instanceof f0_2) || duration != -9223372036854775807L,
                            "Progressive media source must define an initial placeholder duration.");
                    // index counts only accepted parts, so it always equals count.
                    p2.j_2.c_2 holder = new p2.j_2.c_2(mediaSource, index, b0_2.Z(duration));
                    index++;
                    // The array starts with 4 slots and grows once it is full.
                    if (sources.length < count + 1) {
                        sources = Arrays.copyOf(sources, t_2.b_2.b(sources.length, count + 1));
                    }
                    sources[count] = holder;
                    count++;
                }
            }
            // Throws when no part had a duration, e.g. "a***b|||".
            s7.e_2.E(index > 0, "Must add at least one source to the concatenation.");
            u_2.c_2 placeholderBuilder = new u_2.c_2();
            placeholderBuilder.b = Uri.EMPTY;
            return new p2.j_2(placeholderBuilder.a(), v.j(sources, count), null);
        } else {
            x1.c_2.b_2 dataSourceFactory;
            synchronized (MediaSourceHelper.class) {
                if (cacheDataSourceFactory == null) {
                    w1.j_2.a_2 upstreamFactory = new w1.j_2.a_2(App.instance, getHttpDataSourceFactory());
                    x1.a_2 cache = getCache();
                    x1.c_2.b_2 factory = new x1.c_2.b_2();
                    factory.a = cache;
                    factory.f = upstreamFactory;
                    factory.c = null;
                    factory.e = true;
                    factory.g = 2;
                    cacheDataSourceFactory = factory;
                }
                // Headers are set on the shared HTTP factory on every call, so the latest call's
                // headers apply to every source using that factory.
                httpDataSourceFactory.b(Utils.toHeaders(headers));
                dataSourceFactory = cacheDataSourceFactory;
            }

            j_2 extractorsFactory;
            synchronized (MediaSourceHelper.class) {
                // These extractor settings are fixed on first use and never rebuilt until
                // release().
                if (loadControl == null) {
                    j_2 factory = new j_2();
                    synchronized (factory) {
                        factory.a = 64;
                    }
                    synchronized (factory) {
                        factory.c = 338400;
                    }
                    loadControl = factory;
                }
                extractorsFactory = loadControl;
            }
            n_2 mediaSourceFactory = new n_2(dataSourceFactory, extractorsFactory);

            u_2.c_2 mediaItemBuilder = new u_2.c_2();
            mediaItemBuilder.b = contentUri;
            if (!subtitles.isEmpty()) {
                ArrayList arrayList = new ArrayList<>();
                for (SubtitleInfo subtitle : subtitles) {
                    arrayList.add(subtitle.toConfiguration());
                }
                mediaItemBuilder.h = v.l(arrayList);
            }
            if (drm != null) {
                UUID drmUUID = i_2.a;
                // Matched by substring in this order. A type naming none of the three keeps i_2.a.
                if (drm.getType().contains("playready")) {
                    drmUUID = i_2.e;
                } else if (drm.getType().contains("widevine")) {
                    drmUUID = i_2.d;
                } else if (drm.getType().contains("clearkey")) {
                    drmUUID = i_2.c;
                }
                u_2.f_2.a_2 builder = new u_2.f_2.a_2(drmUUID);

                // A license that does not start with "http" is served through the local server's
                // "license/" path after s7.e_2.i.
                String licenseUrl = drm.getLicense().startsWith("http") ? drm.getLicense() : LocalServer.Holder.instance.getUrl("license/") + s7.e_2.i(drm.getLicense());
                builder.b = licenseUrl == null ? null : Uri.parse(licenseUrl);

                mediaItemBuilder.e = new u_2.f_2.a_2(new u_2.f_2(builder));
            }
            if (extension != null) {
                mediaItemBuilder.c = extension;
            }
            return mediaSourceFactory.a(mediaItemBuilder.a());
        }
    }

    public static void selectTracks(m_2 player, int index, List<Integer> track) {
        e0_2 selector = (e0_2) player;
        // An out-of-range group index is ignored. A negative index still throws from get().
        if (index >= selector.C().a.size()) {
            return;
        }
        selector.a(selector.O().a().f(new l0_2(selector.C().a.get(index).b, track)).a());
    }


    /**
     * Matched by case-sensitive suffix. Null or empty gives "", and any other unmatched name is
     * treated as SubRip.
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
        return "application/x-subrip";//.srt
    }


}
