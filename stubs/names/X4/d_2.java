// Names kotlinx.coroutines.sync.MutexImpl (f(owner) = unlock(owner)); wraps a kotlinx Mutex.
package X4;

import kotlinx.coroutines.sync.Mutex;

public class d_2 {
    public final Mutex mutex;

    public d_2(Mutex mutex) {
        this.mutex = mutex;
    }

    public void f(Object owner) {
        mutex.unlock(owner);
    }
}
