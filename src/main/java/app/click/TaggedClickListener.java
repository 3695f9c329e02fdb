/*
 * Handles a view click by doing one of six actions, chosen by the integer kind given at
 * construction, on a target object and an extra object cast to the types that action needs. Kind 0
 * closes the app from the crash screen. Kind 1 marks a notice as read and then shows it, either in
 * the holder's WebView or in a content dialog. Kinds 2 to 4 pass the clicked item to the owning
 * loader's or adapter's listener. Any other kind selects a series in the video activity.
 */
package app.click;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import e9.NoticeAdapter;

import fa.Prefs;

import h9.ContentDialog;
import h9.RecyclerHolder;
import h9.SimpleWebViewClient;

import java.util.ArrayList;
import java.util.List;

import k9.ChannelLoader;
import k9.ListAdapterHolder;
import k9.PageLoader;
import k9.SeriesLoader;

import o8.ChannelInfo;
import o8.PageInfo;
import o8.SeriesInfo;

import u8.Utils;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        // Both target and extra are cast without a type check, so a kind that does not match the
        // stored objects throws ClassCastException.
        switch (this.kind) {
            case 0:
                Activity activity = (DefaultErrorActivity) this.target;
                CaocConfig config = (CaocConfig) this.extra;
                CustomActivityOnCrash.closeApplication(activity, config);
                return;
            case 1:
                NoticeAdapter noticeAdapter = (NoticeAdapter) this.target;
                Adm.DataBean.NoticeListBean noticeListBean = (Adm.DataBean.NoticeListBean) this.extra;
                RecyclerHolder recyclerHolder = (RecyclerHolder) noticeAdapter.owner;

                // Remember the notice as read
                String noticeId = String.valueOf(noticeListBean.getId());
                // The read-message ids are stored as strings in one preference list, so ids are
                // compared as text.
                List list = Prefs.get("read_messages", new ArrayList<>());
                // The check keeps each id in the list once, so clicking the same notice again does
                // not rewrite the preference.
                if (!list.contains(noticeId)) {
                    list.add(noticeId);
                    Prefs.put("read_messages", list);
                }
                String content = noticeListBean.getContent();
                // Only content that begins with "http" is treated as a page to load. Any other
                // text is shown as plain content in a dialog.
                if (content.startsWith("http")) {
                    // Only the part before the first "|" is loaded. For example, content of the
                    // form "<url>|caption" loads just "<url>". Without a pipe, the whole content
                    // is used.
                    String noticeUrl = content.split("\\|")[0];
                    ((WebView) recyclerHolder.binding.webView).setVisibility(View.VISIBLE);
                    ((WebView) recyclerHolder.binding.webView).setWebViewClient(new SimpleWebViewClient());
                    WebSettings settings = ((WebView) recyclerHolder.binding.webView).getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");
                    settings.setSupportZoom(true);
                    ((WebView) recyclerHolder.binding.webView).setInitialScale(130);
                    // LOAD_NO_CACHE makes the page load from the network on every open, not from
                    // the WebView cache.
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // The token cookie is set before loadUrl so that it can be sent with the first
                    // request for the cookie's URL.
                    CookieManager.getInstance().setCookie(Prefs.get("adm_url", ""), "token=" + Utils.getToken());
                    ((WebView) recyclerHolder.binding.webView).loadUrl(noticeUrl);
                } else {
                    // webMode is cleared before the dialog is shown, which tells the holder that
                    // this notice is not displayed in the WebView.
                    recyclerHolder.webMode = false;
                    ContentDialog.show(recyclerHolder.host, content);
                }
                return;
            case 2:
                ListAdapterHolder listAdapterHolder = (ListAdapterHolder) this.target;
                ListAdapterHolder.Item item = (ListAdapterHolder.Item) this.extra;

                // Only the item's data value is passed on, not the whole item.
                listAdapterHolder.listener.onItemSelected(item.data.value);
                return;
            case 3:
                ChannelLoader channelLoader = (ChannelLoader) this.target;
                ChannelInfo channelInfo = (ChannelInfo) this.extra;

                channelLoader.listener.onChannelClick(channelInfo);
                return;
            case 4:
                PageLoader pageLoader = (PageLoader) this.target;
                PageInfo pageInfo = (PageInfo) this.extra;

                pageLoader.listener.onPageClick(pageInfo);
                return;
            default:
                // Any kind other than 0 to 4 ends up here, so an unexpected kind is cast as a
                // series loader.
                SeriesLoader seriesLoader = (SeriesLoader) this.target;
                SeriesInfo seriesInfo = (SeriesInfo) this.extra;
                // The series is selected directly on the activity held by the loader's listener,
                // not through a listener callback.
                VideoActivity videoActivity = seriesLoader.listener.activity;
                videoActivity.selectSeries(seriesInfo);
                return;
        }
    }

    public TaggedClickListener(Object target, Object extra, int kindId) {
        this.kind = kindId;
        this.target = target;
        this.extra = extra;
    }
}
