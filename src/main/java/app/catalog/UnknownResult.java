/*
 * AppUtils case for an unexpected error carrying an optional Throwable. A null cause hashes to 0
 * and prints as "null".
 */
package app.catalog;

import z3.Intrinsics;

public final class UnknownResult extends AppUtils {
    public final Throwable cause;

    public UnknownResult(Throwable th) {
        this.cause = th;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnknownResult)) return false;
        return Intrinsics.a(this.cause, ((UnknownResult)obj).cause);
    }

    public int hashCode() {
        Throwable th = this.cause;
        return th == null ? 0 : th.hashCode();
    }

    public String toString() {
        return "Unknown(cause=" + this.cause + ")";
    }
}
