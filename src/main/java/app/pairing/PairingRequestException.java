package app.pairing;

/**
 * Checked base class for the failures of a pairing request (the server's refusals, an unreachable
 * network, an unreadable reply). The message goes straight to Exception.
 */
public abstract class PairingRequestException extends Exception {
    public PairingRequestException(String str) {
        super(str);
    }
}
