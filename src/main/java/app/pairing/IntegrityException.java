/*
 * Pairing failure for ciphertext that fails decryption or tag verification; the shared INSTANCE
 * has a fixed message.
 */
package app.pairing;

public final class IntegrityException extends PairingException {
    public static final IntegrityException INSTANCE = new IntegrityException("Pairing message failed integrity check (wrong code or tampering).");

    public IntegrityException(String str) {
        super(str);
    }
}
