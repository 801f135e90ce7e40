package app.sync;

import app.pairing.PairingException;

/**
 * As a PairingException, it is also caught by any handler for PairingException.
 */
public final class SyncException extends PairingException {
    public SyncException(final Throwable th) {
        super(th);
    }
}
