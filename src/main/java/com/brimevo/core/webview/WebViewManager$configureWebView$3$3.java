package com.brimevo.core.webview;

import android.webkit.WebView;

/**
 * A fresh load of the start page: failures counted for earlier loads no longer apply.
 */
public final class WebViewManager$configureWebView$3$3 {
    public static void a(WebView webView, WebViewManager manager, String url) {
        manager.failedLoads = 0;
        webView.loadUrl(url);
    }
}
