/*
 * Runs as a task that sets up and starts one page-parsing fragment for a parser. First it switches
 * the X5 SDK between the system WebView and its own engine according to the WebView-type setting.
 * Then it creates the fragment on the App instance, starts it with the stored URL, title, headers,
 * page URL and user agent, and adds it to the parser's shared task list.
 */
package app.media;

import com.valraria.android.tv.App;
import com.tencent.smtt.sdk.QbSdk;

import g9.DetailFragment;

import java.util.ArrayList;
import java.util.Map;

import o0.AppSettings;

public final class SourceLoadTask implements Runnable {
    public final SourceParser host;
    public final String url;
    public final String title;
    public final Map headers;
    public final String pageUrl;
    public final String userAgent;


    @Override
    public final void run() {
        SourceParser parser = this.host;
        String taskUrl = this.url;
        String taskTitle = this.title;
        Map taskHeaders = this.headers;
        String taskPageUrl = this.pageUrl;
        String taskUserAgent = this.userAgent;
        ArrayList tasks = parser.tasks;

        App app = App.instance;

        // WebView type 0 forces the system WebView, and any other value lets X5 use its own. This
        // is set before the fragment is created so the setting takes effect for it.
        if (AppSettings.getWebViewType() == 0) {
            QbSdk.forceSysWebView();
        } else {
            QbSdk.unForceSysWebView();
        }
        DetailFragment task = new DetailFragment(app);
        // The last argument is false only when the page URL contains "player/?url=". The parser is
        // passed in as the fragment's callback target.
        task.start(taskUrl, taskTitle, taskHeaders, taskPageUrl, taskUserAgent, parser, !taskPageUrl.contains("player/?url="));
        // The fragment is added to the parser's tasks list, so the parser keeps a reference to
        // every fragment this task starts.
        tasks.add(task);

    }

    public SourceLoadTask(SourceParser host, String url, String title, Map headers, String pageUrl, String userAgent) {

        this.host = host;
        this.url = url;
        this.title = title;
        this.headers = headers;
        this.pageUrl = pageUrl;
        this.userAgent = userAgent;
    }
}
