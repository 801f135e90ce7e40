/*
 * Walks an arithmetic progression from start to end inclusive, one int per call. pending tells
 * whether a value remains and next holds it. Iteration stops only when next equals end exactly, so
 * end must be start plus a whole multiple of step, or hasNext stays true; for example, 1, 5, 2
 * yields 1, 3, 5.
 */
package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, KMappedMarker {

    public final int step;
    public final int last;
    public boolean pending;
    public int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        // A zero step takes the descending test, so it is non-empty only when start >= end.
        boolean z = step > 0 ? start <= end : start >= end;
        this.pending = z;
        this.next = !z ? end : start;
    }

    public final int nextInt() {
        int curr = this.next;
        // The last element is handed out once, after which iteration ends
        if (curr == this.last) {
            if (!this.pending) {
                throw new NoSuchElementException();
            }
            this.pending = false;
            return curr;
        }
        this.next = this.step + curr;
        return curr;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
