/*
 * Pairing request failure for a server response that can't be interpreted; the shared INSTANCE
 * carries the fixed message.
 */
package app.pairing;

public final class UnexpectedResponseException extends PairingRequestException {

    public static final UnexpectedResponseException INSTANCE = new UnexpectedResponseException("Unexpected server response.");

    public UnexpectedResponseException(String str) {
        super(str);
    }
}
