/*
 * Memoizing supplier that calls its delegate at most once and then returns the stored value.
 * Finishing is marked by replacing the volatile delegate with the shared UNINITIALIZED sentinel.
 * Double-checked locking on a private lock stops concurrent first calls from running the delegate
 * twice.
 */
package app.text;

import com.google.common.base.Supplier;

public final class LazySupplier implements Supplier {

    /**
     * Compared only by identity; get never calls it, because it is invoked only while the delegate
     * differs from it.
     */
    public static final SentinelSupplier UNINITIALIZED = new SentinelSupplier(SentinelSupplier.ALWAYS_THROW);

    public Object value;

    public final Object lock = new Object();

    public volatile Supplier delegate;

    public LazySupplier(Supplier delegate) { this.delegate = delegate; }

    @Override
    public final Object get() {
        // Fast path without locking: the volatile write of the sentinel happens after value is
        // set, so a thread that sees the sentinel also sees the value.
        if (this.delegate != UNINITIALIZED) {
            Object obj = this.lock;

            synchronized (obj) {
                // Rechecked under the lock so a thread that waited behind the first caller returns
                // the stored value instead of calling the delegate again.
                if (this.delegate != UNINITIALIZED) {
                    // If the delegate throws, nothing is stored and the delegate stays in place,
                    // so the next get tries again.
                    Object obj2 = this.delegate.get();
                    this.value = obj2;
                    this.delegate = UNINITIALIZED;

                    return obj2;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object str;
        if (this.delegate == UNINITIALIZED) {
            str = "<supplier that returned " + this.value + ">";
        } else {
            str = this.delegate;
        }

        return new StringBuilder("Suppliers.memoize(").append(str).append(")").toString();
    }
}
