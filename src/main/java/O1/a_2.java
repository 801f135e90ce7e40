/*
 * Wraps an int array as a value with element-by-element equality, a 31-based hash and a bracketed
 * text form. The shared empty instance f and the single-value factory b cover the smallest cases.
 * The constructor keeps the caller's array itself rather than a copy, so later writes to that
 * array show through every read.
 */
package O1;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class a_2 implements Serializable {
    public static final a_2 f = new a_2(new int[0]);
    public final int[] d;
    /**
     * Length is captured once; since d is final and array lengths are fixed, e always equals
     * d.length.
     */
    public final int e;

    public a_2(int[] iArr) {
        this.d = iArr;
        this.e = iArr.length;
    }

    /**
     * Returns an immutable array containing a single value.
     */
    public static a_2 b(int i) {
        return new a_2(new int[]{i});
    }

    /**
     * Returns the value of the requested array position.
     */
    public final int a(int i) {
        // Throws IndexOutOfBoundsException for a negative index or one at or beyond e, before the
        // array is read.
        Preconditions.checkElementIndex(i, this.e);
        return this.d[i];
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        int i = other.e;
        int i2 = this.e;
        if (i2 != i) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (a(i3) != other.a(i3)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.e; i2++) {
            // Same recurrence as Arrays.hashCode for int arrays: for [1, 2] it gives (31 + 1) * 31
            // + 2 = 994.
            i = (i * 31) + this.d[i2];
        }
        return i;
    }

    public final String toString() {
        int i = this.e;
        if (i == 0) {
            return "[]";
        }
        // Presizes for about five characters per element; [1, 2] prints as "[1, 2]".
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        int[] iArr = this.d;
        sb.append(iArr[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(iArr[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
