package h9;

import com.tencent.smtt.sdk.WebViewClient;

/** Keeps the pages a notice opens inside its web view. */
public class SimpleWebViewClient extends WebViewClient {
}
