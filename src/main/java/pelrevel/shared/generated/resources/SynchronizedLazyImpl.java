/*
 * Delegates both Lazy members to the holder from Kotlin's lazy() in its default synchronized mode.
 * isInitialized reports whether the first read has happened without triggering it.
 */
package pelrevel.shared.generated.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy holder of the accessor tables: the initializer runs once, under a lock, on the first read.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
