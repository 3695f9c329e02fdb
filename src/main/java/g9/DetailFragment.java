package g9;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valraria.android.tv.App;

import java.util.Map;
import java.util.regex.Pattern;

import app.media.SourceParser;

/**
 * Loads a page in the X5 WebView and hands the media address it finds back to the parser: with
 * detect on, the first media request the page makes; with detect off (player pages), the address
 * the page moves on to.
 */
public class DetailFragment extends WebView {

    public static final Pattern MEDIA = Pattern.compile("\\.(m3u8|mp4|flv|mkv|ts)(\\?|$)");
    public boolean detect;

    public DetailFragment(Context context) {
        super(context);
    }

    public void start(String url, String title, Map headers, String pageUrl, String userAgent, SourceParser parser, boolean detect) {
        this.detect = detect;
        getSettings().setJavaScriptEnabled(true);
        if (userAgent != null) getSettings().setUserAgentString(userAgent);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String next) {
                if (detect) return false;
                App.postDelayed(() -> parser.onFound(next), 0);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String request) {
                if (detect && MEDIA.matcher(request).find()) App.postDelayed(() -> parser.onFound(request), 0);
                return null;
            }
        });
        loadUrl(pageUrl, headers);
    }
}
