/*
 * Pairing request failure for too many attempts; the shared INSTANCE asks the user to wait a
 * minute before trying again.
 */
package app.pairing;

public final class TooManyAttemptsException extends PairingRequestException {

    public static final TooManyAttemptsException INSTANCE = new TooManyAttemptsException("Too many attempts. Try again in a minute.");

    public TooManyAttemptsException(String str) {
        super(str);
    }
}
