/*
 * Pairing failure for a public key that is undecodable, wrongly sized or rejected.
 */
package app.pairing;

public final class InvalidKeyException extends PairingException {
    public static final InvalidKeyException INSTANCE = new InvalidKeyException("Pairing key is invalid.");

    public InvalidKeyException(String str) {
        super(str);
    }
}
