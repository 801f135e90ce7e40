package app.pairing;

/**
 * Checked base class for pairing failures. The message goes straight to Exception.
 */
public abstract class PairingException2 extends Exception {
    public PairingException2(String str) {
        super(str);
    }
}
