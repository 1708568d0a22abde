// Stand-in for GeckoView's session (Gecko, a renderer, is not rebuilt): only the navigation
// delegate that WebViewCallbackTask hands a load request to.
package org.mozilla.geckoview;

public class GeckoSession {
    public interface NavigationDelegate {
        GeckoResult<Object> onLoadRequest(GeckoSession session, LoadRequest request);

        class LoadRequest {
            public final String uri;

            public LoadRequest(String uri) {
                this.uri = uri;
            }
        }
    }

    public static void k(GeckoSession session, NavigationDelegate delegate, NavigationDelegate.LoadRequest request, GeckoResult result) {
        try {
            GeckoResult<Object> answer = delegate.onLoadRequest(session, request);
            result.complete(answer == null ? null : answer.poll());
        } catch (Throwable thrown) {
            result.completeExceptionally(thrown);
        }
    }
}
