package com.brimevo.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimevo.core.extension.ExtensionWebViewTask;
import com.brimevo.data.model.WebViewConfig;

/**
 * The shell's client: runs the page scripts once a page has loaded and retries failed loads.
 */
public final class ShellWebViewClient extends WebViewClient {
    public final WebViewManager manager;
    public final WebViewConfig config;

    public ShellWebViewClient(WebViewManager manager, WebViewConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The manager's queue posts on a main-looper Handler: View.post never runs on a detached view.
        WebViewManager.queue(new WebViewCallbackTask(view, url, manager, config, 0));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A failed image or script leaves the page usable; only the page itself is retried.
        if (request.isForMainFrame()) {
            WebViewManager.queue(new WebViewTask(view, request.getUrl().toString(), manager));
        }
    }

    public static void runPageScripts(WebView view, String url, WebViewManager manager, WebViewConfig config) {
        // The view may have moved on before this ran; scripts for url must not run in another page.
        if (!url.equals(view.getUrl())) {
            return;
        }
        for (String script : config.pageScripts) {
            new ExtensionWebViewTask(view, script, 7).run();
        }
    }

    public static void retryLoad(WebView view, WebViewManager manager, String url) {
        if (manager.failedLoads < 3) {
            manager.failedLoads++;
            view.loadUrl(url);
        }
    }
}
