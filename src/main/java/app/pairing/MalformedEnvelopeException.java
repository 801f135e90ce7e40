/*
 * Pairing failure for an envelope field that is blank, not valid Base64, or of the wrong length.
 */
package app.pairing;

public final class MalformedEnvelopeException extends PairingException {
    public static final MalformedEnvelopeException INSTANCE = new MalformedEnvelopeException("Pairing envelope is malformed.");

    public MalformedEnvelopeException(String str) {
        super(str);
    }
}
