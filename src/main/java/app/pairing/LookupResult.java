/*
 * Value holder for a pairing-code lookup answer: the TV's public key as Base64, which the
 * constructor requires non-null, and an optional device kind.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class LookupResult {

    public final String tvPublicKeyBase64;

    public final String deviceKind;

    public LookupResult(String tvPublicKeyBase64, String deviceKind) {
        Intrinsics.checkNotNullParameter(tvPublicKeyBase64, "tvPublicKeyBase64");
        this.tvPublicKeyBase64 = tvPublicKeyBase64;
        this.deviceKind = deviceKind;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookupResult)) {
            return false;
        }
        LookupResult lookupResult = (LookupResult) other;
        return Intrinsics.areEqual(this.tvPublicKeyBase64, lookupResult.tvPublicKeyBase64) && Intrinsics.areEqual(this.deviceKind, lookupResult.deviceKind);
    }

    public int hashCode() {
        // Hash is key.hashCode() * 31 plus the kind's hash, so a null kind adds 0; for example, a
        // key hashing to 2 with a null kind gives 62.
        int iHashCode = this.tvPublicKeyBase64.hashCode() * 31;
        String str = this.deviceKind;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "LookupResult(tvPublicKeyBase64=" + this.tvPublicKeyBase64 + ", deviceKind=" + this.deviceKind + ")";
    }
}
