package locals;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin function serve where Java wants a Supplier, such as a ThreadLocal's initial value.
 */
public final class LocalValueSupplier implements Supplier<Object> {
    public final Function0<?> function;

    public LocalValueSupplier(Function0<?> function) {
        this.function = function;
    }

    @Override
    public Object get() {
        return function.invoke();
    }
}
