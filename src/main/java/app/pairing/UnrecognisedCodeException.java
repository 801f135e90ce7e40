/*
 * Pairing request failure for a code the server doesn't recognise; the shared INSTANCE carries the
 * fixed message.
 */
package app.pairing;

public final class UnrecognisedCodeException extends PairingRequestException {

    public static final UnrecognisedCodeException INSTANCE = new UnrecognisedCodeException("Pairing code not recognised.");

    public UnrecognisedCodeException(String str) {
        super(str);
    }
}
