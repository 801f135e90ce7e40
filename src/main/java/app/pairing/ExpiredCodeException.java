/*
 * Pairing request failure for a code past its lifetime; the shared INSTANCE tells the user to
 * generate a new code on the TV.
 */
package app.pairing;

public final class ExpiredCodeException extends PairingRequestException {

    public static final ExpiredCodeException INSTANCE = new ExpiredCodeException("Pairing code expired. Generate a new one on your TV.");

    public ExpiredCodeException(String str) {
        super(str);
    }
}
