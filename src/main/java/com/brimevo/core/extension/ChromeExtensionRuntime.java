package com.brimevo.core.extension;

import android.webkit.WebView;

/**
 * Runs extension scripts in the page; every ExtensionWebViewTask selector posts this entry.
 */
public final class ChromeExtensionRuntime {
    public static void runScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
