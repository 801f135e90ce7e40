/*
 * A fixed-size List of Integer over the slice d[e, f) of an int array that can be shared. Reads,
 * set and subList all work on that same array, so a change made through one view shows in every
 * view over it. The forward searches pass the slice bounds to d_2.M and treat -1 as absent. The
 * class relies on f being greater than e: isEmpty always answers false and toString reads d[e]
 * directly. subList keeps this true by returning the empty list for an empty range.
 */
package O1;

import E.e_2;

import g5.d_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class b_2 extends AbstractList implements RandomAccess, Serializable {
    /**
     * Exclusive end of the slice: size() is f - e and every scan stops before f.
     */
    public final int f;
    /**
     * Start offset into d; list position i maps to d[e + i].
     */
    public final int e;
    public final int[] d;

    public b_2(int i, int i2, int[] iArr) {
        this.d = iArr;
        this.e = i;
        this.f = i2;
    }

    @Override
    public final boolean contains(Object obj) {
        return (obj instanceof Integer) && d_2.M(this.d, ((Integer) obj).intValue(), this.e, this.f) != -1;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof b_2)) {
            // Any other List is compared through AbstractList's element-by-element equality.
            return super.equals(obj);
        }
        b_2 other = (b_2) obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.d[this.e + i] != other.d[other.e + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        e_2.n(i, size());
        return Integer.valueOf(this.d[this.e + i]);
    }

    public final int hashCode() {
        int i = 1;
        // Hashes only the slice, matching List.hashCode for the same Integer values. For d = {9,
        // 3, 4} with e = 1 and f = 3 it gives (31 + 3) * 31 + 4 = 1058.
        for (int i2 = this.e; i2 < this.f; i2++) {
            i = (i * 31) + this.d[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int[] iArr = this.d;
            int i = this.e;
            int indexOf = d_2.M(iArr, intValue, i, this.f);
            if (indexOf >= 0) {
                // A non-negative result is turned into a list position by subtracting e: with e =
                // 2 and a match at d[5], this returns 3.
                return indexOf - i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backward from the last slice element so the highest matching position wins;
            // running below e leaves i at -1.
            int i = this.f - 1;
            while (true) {
                if (i < this.e) {
                    i = -1;
                    break;
                }
                if (this.d[i] == intValue) {
                    break;
                }
                i--;
            }
            if (i >= this.e) {
                return i - this.e;
            }
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        Integer integer = (Integer) obj;
        e_2.n(i, size());
        int i2 = this.e + i;
        int[] iArr = this.d;
        int i3 = iArr[i2];
        // The old value is read first. getClass() then throws NullPointerException for a null
        // element before anything is written, and the old value is returned boxed.
        integer.getClass();
        iArr[i2] = integer;
        return Integer.valueOf(i3);
    }

    public final int size() {
        return this.f - this.e;
    }

    public final List subList(int i, int i2) {
        e_2.s(i, i2, size());
        // An empty range gives the shared empty list rather than a view with e equal to f, so
        // every view built here keeps at least one element.
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int i3 = this.e;
        // The new view shares d and shifts the bounds by this view's start, so subList(1, 3) of a
        // view starting at 4 covers d[5, 7).
        return new b_2(i + i3, i3 + i2, this.d);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.e;
        // Reads d[e] without a size check, relying on a non-empty slice.
        sb.append(this.d[i]);
        for (int i2 = i + 1; i2 < this.f; i2++) {
            sb.append(", ");
            sb.append(this.d[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
