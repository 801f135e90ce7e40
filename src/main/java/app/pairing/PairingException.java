/*
 * Checked base class for the pairing failures, built from either a message or a cause.
 */
package app.pairing;

public abstract class PairingException extends Exception {
    public PairingException(String str) {
        super(str);
    }

    public PairingException(Throwable th) {
        super(th);
    }
}
