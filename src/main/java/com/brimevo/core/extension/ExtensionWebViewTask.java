package com.brimevo.core.extension;

import android.webkit.WebView;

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
        // Selectors 0 to 7 and any other value all run the script the same way.
        switch (this.selector) {
            case 0:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 1:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 2:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 3:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 4:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 5:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 6:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            case 7:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
            default:
                ChromeExtensionRuntime.runScript(this.webView, this.script);
                return;
        }
    }
}
