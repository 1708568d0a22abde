// Stand-in for GeckoView's network manager (Gecko, a renderer, is not rebuilt): it records the
// event it is handed instead of passing it to the engine.
package org.mozilla.gecko;

public final class GeckoNetworkManager {
    private static final GeckoNetworkManager INSTANCE = new GeckoNetworkManager();

    public volatile int lastEvent;

    public static GeckoNetworkManager a() {
        return INSTANCE;
    }

    public void b(int event) {
        lastEvent = event;
    }
}
