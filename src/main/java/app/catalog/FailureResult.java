/*
 * Failure case of Result carrying one AppUtils error. Two failures are equal when their errors
 * are, and hash and text form come from the error.
 */
package app.catalog;

import z3.Intrinsics;

public final class FailureResult extends Result {
    public final AppUtils error;

    public FailureResult(AppUtils ui) {
        this.error = ui;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FailureResult)) return false;
        return Intrinsics.a(this.error, ((FailureResult)obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
