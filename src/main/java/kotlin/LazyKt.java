/*
 * Factory functions for Lazy holders. The one-argument form always builds the synchronized
 * implementation. The form that takes a mode chooses the implementation by the mode's ordinal.
 */
package kotlin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LazyKt extends LazyKt__LazyKt {
    /**
     * This gives the same result as calling the two-argument form with the synchronized mode,
     * ordinal 0.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // ordinal 0: synchronized, 1: safe publication, 2: unsafe
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            // Both unsynchronized variants get their initializer and the UNINITIALIZED_VALUE
            // singleton set as fields after construction. SynchronizedLazyImpl takes its
            // initializer through its constructor instead.
            UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // An ordinal outside the three known modes throws instead of falling back to a
                    // default mode.
                    throw new NoWhenBranchMatchedException();
                }
                UnsafeLazyImpl unsafeLazy = new UnsafeLazyImpl();
                unsafeLazy.initializer = initializer;
                unsafeLazy._value = uninitialized;
                return unsafeLazy;
            }
            SafePublicationLazyImpl safePublicationLazy = new SafePublicationLazyImpl();
            safePublicationLazy.initializer = initializer;
            safePublicationLazy._value = uninitialized;
            return safePublicationLazy;
        }
        return new SynchronizedLazyImpl(initializer);
    }
}
