/*
 * Serializable memoizing supplier. get calls the delegate once, caches the result and returns it
 * from then on, guarded by a volatile flag and double-checked locking. Only the delegate is
 * serialized. The value, flag and lock are transient, so a deserialized copy starts uninitialized
 * and calls its delegate again on first use.
 */
package app.text;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable {

    public final Supplier delegate;
    public transient volatile boolean initialized;

    public transient Object value;

    public transient Object lock = new Object();

    public MemoizedSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The transient lock is null after default deserialization and must be recreated before
        // get synchronizes on it.
        this.lock = new Object();
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            Object obj = this.lock;

            synchronized (obj) {
                if (!this.initialized) {
                    Object obj2 = this.delegate.get();
                    this.value = obj2;
                    // The flag is written after value, so a reader that sees it true through the
                    // volatile read also sees the cached value.
                    this.initialized = true;

                    return obj2;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object str;
        if (this.initialized) {
            str = "<supplier that returned " + this.value + ">";
        } else {
            str = this.delegate;
        }

        return new StringBuilder("Suppliers.memoize(").append(str).append(")").toString();
    }
}
