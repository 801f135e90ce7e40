/*
 * A value pair of an f_2 name, which may be null, and a signature string, which may not. Equality
 * and hashing both use both fields, so equal pairs hash alike and can serve as map keys or set
 * members.
 */
package signature;

import kotlin.jvm.internal.Intrinsics;

import m4.f_2;

public final class NameAndSignature {
    public final f_2 name;
    public final String signature;

    public NameAndSignature(f_2 name, String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.name = name;
        this.signature = signature;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) obj;
        return Intrinsics.areEqual(this.name, nameAndSignature.name) && Intrinsics.areEqual(this.signature, nameAndSignature.signature);
    }

    public final int hashCode() {
        // The hash is 31 times the name's hash plus the signature's hash. A null name counts as 0,
        // so the result is then just signature.hashCode().
        return this.signature.hashCode() + ((this.name == null ? 0 : this.name.hashCode()) * 31);
    }

    public final String toString() {
        return "NameAndSignature(name=" + this.name + ", signature=" + this.signature + ")";
    }
}
