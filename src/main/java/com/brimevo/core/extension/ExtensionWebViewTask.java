package com.brimevo.core.extension;

import android.webkit.WebView;

import com.brimevo.core.webview.ShellWebViewClient;

/**
 * Runnable that forwards a WebView and a script to one static handler chosen by selector, so one
 * class serves many posted callbacks.
 */
public final class ExtensionWebViewTask implements Runnable {
    public final int selector;
    public final WebView webView;
    public final String script;

    public ExtensionWebViewTask(WebView webView, String script, int selector) {
        this.selector = selector;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // Selectors 0 to 7 each map to one handler; any other value, not only 8, falls through to
        // the default branch.
        switch (this.selector) {
            case 0:
                ChromeExtensionRuntime.b(this.webView, this.script);
                return;
            case 1:
                ChromeExtensionRuntime.g(this.webView, this.script);
                return;
            case 2:
                ChromeExtensionRuntime.c(this.webView, this.script);
                return;
            case 3:
                ChromeExtensionRuntime.e(this.webView, this.script);
                return;
            case 4:
                ChromeExtensionRuntime.f(this.webView, this.script);
                return;
            case 5:
                ChromeExtensionRuntime.d(this.webView, this.script);
                return;
            case 6:
                ChromeExtensionRuntime.a(this.webView, this.script);
                return;
            case 7:
                ShellWebViewClient.a(this.webView, this.script);
                return;
            default:
                ShellWebViewClient.c(this.webView, this.script);
                return;
        }
    }
}
