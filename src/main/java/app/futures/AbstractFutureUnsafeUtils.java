/*
 * Compare-and-swap on an AbstractFuture field through Unsafe.
 */
package app.futures;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class AbstractFutureUnsafeUtils {
    public static boolean compareAndSwapField(
            Unsafe unsafe, AbstractFuture future, long offset, Object expect, Object value) {
        while (true) {
            if (unsafe.compareAndSwapObject(future, offset, expect, value)) {
                return true;
            }
            // Retries while the field still holds expect by reference; a different reference ends
            // the loop with false.
            if (unsafe.getObject(future, offset) != expect) {
                return false;
            }
        }
    }
}
