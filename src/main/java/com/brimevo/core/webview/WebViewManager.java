package com.brimevo.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimevo.core.logging.TaskRunnable;
import com.brimevo.data.model.WebViewConfig;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sets up shell WebViews; their work runs in order on the main thread through one task queue.
 */
public final class WebViewManager {
    private static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** Failed loads since the last fresh one; the client retries three. */
    public int failedLoads;

    public void configureWebView(WebView webView, WebViewConfig config) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebViewClient(config));
        queue(new WebViewTask(webView, this, config.url));
    }

    public WebViewClient createWebViewClient(WebViewConfig config) {
        return new ShellWebViewClient(this, config);
    }

    /** A fresh load of the start page: failures counted for earlier loads no longer apply. */
    public static void loadStartPage(WebView webView, WebViewManager manager, String url) {
        manager.failedLoads = 0;
        webView.loadUrl(url);
    }

    public static void queue(Runnable task) {
        tasks.add(task);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(1));
    }

    public static void runQueuedTask() {
        Runnable task = tasks.poll();
        if (task != null) {
            task.run();
        }
    }
}
