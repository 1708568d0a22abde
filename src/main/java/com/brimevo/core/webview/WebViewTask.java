package com.brimevo.core.webview;

import android.webkit.WebView;

/**
 * The constructor used sets the mode: with the manager before the url it is mode 0, with the url
 * first it is mode 1.
 */
public final class WebViewTask implements Runnable {
    public final int mode;
    public final WebView webView;
    public final WebViewManager manager;
    public final String url;

    public WebViewTask(WebView webView, WebViewManager manager, String url) {
        this.mode = 0;
        this.webView = webView;
        this.manager = manager;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebViewManager.loadStartPage(this.webView, this.manager, this.url);
                return;
            default:
                ShellWebViewClient.retryLoad(this.webView, this.manager, this.url);
                return;
        }
    }

    /**
     * The argument order differs from the other constructor only so the two overloads can be told
     * apart.
     */
    public WebViewTask(WebView webView, String url, WebViewManager manager) {
        this.mode = 1;
        this.webView = webView;
        this.url = url;
        this.manager = manager;
    }
}
