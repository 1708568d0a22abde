package com.brimevo.core.webview;

import android.webkit.WebView;

import com.brimevo.data.model.WebViewConfig;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Untyped slots are cast by selector; each caller must pass objects of the types its branch
 * expects, or run throws ClassCastException.
 */
public final class WebViewCallbackTask implements Runnable {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public WebViewCallbackTask(Object first, Object second, Object third, Object fourth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Selector 0 is for WebView loads, 1 for GeckoResult listeners, and anything else for a
        // GeckoSession load request.
        switch (this.selector) {
            case 0:
                ShellWebViewClient.runPageScripts((WebView) this.first, (String) this.second, (WebViewManager) this.third, (WebViewConfig) this.fourth);
                return;
            case 1:
                GeckoResult.c((GeckoResult) this.first, (GeckoResult) this.second, (GeckoResult.OnValueListener) this.third, (GeckoResult.OnExceptionListener) this.fourth);
                return;
            default:
                GeckoSession.k((GeckoSession) this.first, (GeckoSession.NavigationDelegate) this.second, (GeckoSession.NavigationDelegate.LoadRequest) this.third, (GeckoResult) this.fourth);
                return;
        }
    }
}
