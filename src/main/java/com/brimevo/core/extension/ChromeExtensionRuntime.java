package com.brimevo.core.extension;

import android.webkit.WebView;

/**
 * Runs extension scripts in the page; ExtensionWebViewTask selectors 0 to 6 each post one entry.
 */
public final class ChromeExtensionRuntime {
    public static void a(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void b(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void c(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void d(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void e(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void f(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void g(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
