package com.brimevo.ui.shell;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.brimevo.core.logging.AppLogger;
import com.brimevo.core.logging.TaskRunnable;
import com.brimevo.core.shell.CloudSdkManager;
import com.brimevo.core.shell.ShellLogger;
import com.brimevo.core.shell.ShellUncaughtExceptionHandler;
import com.brimevo.core.webview.WebViewManager;
import com.brimevo.data.model.WebViewConfig;

import java.io.File;
import java.util.Collections;

/**
 * The app's start: shows the site named by the launching intent in a WebView.
 */
public class ShellActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.init(new File(getFilesDir(), "logs"));
        // Once per process: a second set would chain to the first and report each crash twice.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ShellUncaughtExceptionHandler)) {
            new ShellLogger(new File(getFilesDir(), "crash.log")).install();
            new CloudSdkManager().install();
        }
        Uri data = getIntent().getData();
        WebView webView = new WebView(this);
        setContentView(webView);
        new WebViewManager().configureWebView(webView, new WebViewConfig(data != null ? data.toString() : "about:blank", Collections.emptyList()));
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(5));
    }
}
