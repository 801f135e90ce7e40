/*
 * Pairing request failure for a code that has already been used; the shared INSTANCE carries the
 * fixed user-facing message.
 */
package app.pairing;

public final class AlreadyUsedException extends PairingRequestException {

    public static final AlreadyUsedException INSTANCE = new AlreadyUsedException("This code was already used.");

    public AlreadyUsedException(String str) {
        super(str);
    }
}
