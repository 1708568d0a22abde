/*
 * Exercises WebViewManager and the extension and Gecko callback tasks under Robolectric, with one
 * shared activity and a fresh WebView per test. Work that the manager posts, such as loads and
 * script evaluations, only runs once idle() drains the main looper, so each check comes after that
 * call. The Gecko checks rely on GeckoResult here completing synchronously, so poll() returns the
 * outcome as soon as a task's run() returns.
 */
package com.brimevo.core.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.*;

import com.brimevo.core.extension.ExtensionThreadFactory;
import com.brimevo.core.extension.ExtensionWebViewTask;
import com.brimevo.data.model.WebViewConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {
    private static final String URL = "https://example.com/";

    private final WebViewManager manager = new WebViewManager();
    private final WebViewConfig config = new WebViewConfig(URL, List.of("document.title"));
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs every task queued on Robolectric's paused main looper; without it, posted loads and
     * evaluations would not have happened yet and the assertions would see the previous state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives a result that is already complete, so a listener or poll reading it sees the value at
     * once.
     */
    private static <T> GeckoResult<T> done(T value) {
        GeckoResult<T> result = new GeckoResult<>();
        result.complete(value);
        return result;
    }

    @Test
    public void configureLoadsTheStartPage() {
        var webView = new WebView(activity);
        manager.configureWebView(webView, config);
        idle();
        assertEquals(URL, webView.getUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pageScriptsRunOnlyWhileTheViewShowsThatPage() {
        var client = manager.createWebViewClient(config);
        var webView = new WebView(activity);
        webView.loadUrl(URL);
        client.onPageFinished(webView, URL);
        // This view has moved on to another address while the finish callback still names URL, so
        // the client must skip its scripts; the first view, whose address matches, gets
        // "document.title" evaluated.
        var movedOn = new WebView(activity);
        movedOn.loadUrl(URL + "other");
        client.onPageFinished(movedOn, URL);
        idle();
        assertEquals("document.title", shadowOf(webView).getLastEvaluatedJavascript());
        assertNull(shadowOf(movedOn).getLastEvaluatedJavascript());
    }

    @Test
    public void mainFrameErrorsRetryThreeTimes() {
        var client = manager.createWebViewClient(config);
        var webView = new WebView(activity);
        List<String> shown = new ArrayList<>();
        // The first error is for a subframe and must leave the page alone; the next four are
        // main-frame errors on the same client, of which the first three reload URL and the fourth
        // does not, so the retry count carries across calls.
        for (boolean mainFrame : new boolean[] {false, true, true, true, true}) {
            // The proxy answers getUrl with the start page and every other method with the loop's
            // flag, so isForMainFrame reports this round's case.
            var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class},
                    (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(URL) : mainFrame);
            // Resetting to about:blank before each error makes a retry visible as a change of URL.
            webView.loadUrl("about:blank");
            client.onReceivedError(webView, request, null);
            idle();
            shown.add(webView.getUrl());
        }
        assertEquals(List.of("about:blank", URL, URL, URL, "about:blank"), shown);
    }

    @Test
    public void extensionTasksEvaluateTheirScriptsOnDaemonThreads() {
        var webView = new WebView(activity);
        // run() is called on the test thread, and the shadow records the evaluated script without
        // any idling.
        new ExtensionWebViewTask(webView, "runtime()", 3).run();
        assertEquals("runtime()", shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(new ExtensionThreadFactory().newThread(() -> { }).isDaemon());
    }

    @Test
    public void geckoCallbacksCompleteTheirResults() throws Throwable {
        GeckoResult.OnValueListener<Integer, Integer> doubled = value -> done(value * 2);
        var target = new GeckoResult<>();
        // The source holds 2 and the listener doubles it, so the target ends with 4.
        new WebViewCallbackTask(done(2), target, doubled, null, 1).run();
        assertEquals(Integer.valueOf(4), target.poll());

        GeckoResult.OnValueListener<Integer, Integer> throwing = value -> {
            throw new IllegalArgumentException("bad value");
        };
        var broken = new GeckoResult<>();
        // The listener's exception ends up in broken, and poll rethrows it.
        new WebViewCallbackTask(done(2), broken, throwing, null, 1).run();
        assertThrows(IllegalArgumentException.class, broken::poll);

        GeckoSession.NavigationDelegate delegate = (session, request) -> done(request.uri.startsWith("https:"));
        GeckoResult<Object> answer = new GeckoResult<>();
        // The delegate answers true because URL starts with "https:", and the task passes that
        // answer into the result.
        new WebViewCallbackTask(new GeckoSession(), delegate, new GeckoSession.NavigationDelegate.LoadRequest(URL), answer, 2).run();
        assertEquals(Boolean.TRUE, answer.poll());
    }
}
