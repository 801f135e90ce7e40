/*
 * Status result for an activated pairing, carrying an encrypted envelope; equality, hash and text
 * all follow that one envelope.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class ActivatedResult extends PairingStatusResult {

    public final EncryptedEnvelope envelope;

    public ActivatedResult(EncryptedEnvelope envelope) {
        this.envelope = envelope;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivatedResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.envelope, ((ActivatedResult) other).envelope);
    }

    /**
     * A null envelope makes this throw NullPointerException.
     */
    public int hashCode() {
        return this.envelope.hashCode();
    }

    public String toString() {
        return "Activated(envelope=" + this.envelope + ")";
    }
}
