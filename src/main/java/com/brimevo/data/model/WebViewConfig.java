package com.brimevo.data.model;

import java.util.List;

/**
 * What a shell WebView shows: the start page, and the scripts run in each page once it has loaded.
 */
public final class WebViewConfig {
    public final String url;
    public final List<String> pageScripts;

    public WebViewConfig(String url, List<String> pageScripts) {
        this.url = url;
        this.pageScripts = pageScripts;
    }
}
