// Stand-in for GeckoView's app shell (Gecko, a renderer, is not rebuilt): only the field that
// TaskRunnable reads.
package org.mozilla.gecko;

public final class GeckoAppShell {
    public static Object a;
}
