// Stand-in for GeckoView's result type (Gecko, a renderer, is not rebuilt): a value or an
// exception; results here complete synchronously, so listeners run at once.
package org.mozilla.geckoview;

public class GeckoResult<T> {
    public interface OnValueListener<T, U> {
        GeckoResult<U> onValue(T value) throws Throwable;
    }

    public interface OnExceptionListener<V> {
        GeckoResult<V> onException(Throwable exception) throws Throwable;
    }

    private T value;
    private Throwable exception;

    public void complete(T value) {
        this.value = value;
    }

    public void completeExceptionally(Throwable exception) {
        this.exception = exception;
    }

    public T poll() throws Throwable {
        if (exception != null) {
            throw exception;
        }
        return value;
    }

    public static void c(GeckoResult source, GeckoResult target, OnValueListener valueListener, OnExceptionListener exceptionListener) {
        try {
            GeckoResult next = source.exception == null ? valueListener.onValue(source.value) : exceptionListener.onException(source.exception);
            target.complete(next == null ? null : next.poll());
        } catch (Throwable thrown) {
            target.completeExceptionally(thrown);
        }
    }
}
