/*
 * Immutable value holding the three Base64 strings of one encrypted pairing message: the
 * ciphertext with its authentication tag, the sender's ephemeral X25519 public key, and the nonce.
 * PairingCrypto.encryptEnvelope builds it and decryptEnvelope takes it apart. Equality, hashing
 * and the text form all cover every field.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedEnvelope {
    public final String ciphertextBase64;
    public final String ephemeralPublicKeyBase64;
    public final String nonceBase64;

    public EncryptedEnvelope(String ciphertextBase64, String ephemeralPublicKeyBase64, String nonceBase64) {
        // A null argument throws here, so all three fields are non-null and hashCode can call
        // hashCode on each of them.
        Intrinsics.checkNotNullParameter(ciphertextBase64, "ciphertextBase64");
        Intrinsics.checkNotNullParameter(ephemeralPublicKeyBase64, "ephemeralPublicKeyBase64");
        Intrinsics.checkNotNullParameter(nonceBase64, "nonceBase64");
        this.ciphertextBase64 = ciphertextBase64;
        this.ephemeralPublicKeyBase64 = ephemeralPublicKeyBase64;
        this.nonceBase64 = nonceBase64;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedEnvelope)) {
            return false;
        }
        EncryptedEnvelope encryptedEnvelope = (EncryptedEnvelope) obj;
        if (!Intrinsics.areEqual(this.ciphertextBase64, encryptedEnvelope.ciphertextBase64)) {
            return false;
        }
        return Intrinsics.areEqual(this.ephemeralPublicKeyBase64, encryptedEnvelope.ephemeralPublicKeyBase64) && Intrinsics.areEqual(this.nonceBase64, encryptedEnvelope.nonceBase64);
    }

    @Override
    public final int hashCode() {
        // Equals (c*31 + e)*31 + n for the ciphertext, key and nonce hashes, the usual
        // multiply-by-31 combination in field order.
        return this.nonceBase64.hashCode() + (this.ciphertextBase64.hashCode() * 31 + this.ephemeralPublicKeyBase64.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints all three strings under the label Envelope.
        return new StringBuilder("Envelope(ciphertextBase64=").append(this.ciphertextBase64).append(", ephemeralPublicKeyBase64=").append(this.ephemeralPublicKeyBase64).append(", nonceBase64=").append(this.nonceBase64).append(")").toString();
    }
}
