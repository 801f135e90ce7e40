package app.sync;

import app.pairing.PairingException;

/**
 * As a PairingException, it is also caught by any handler for PairingException.
 */
public final class SyncException extends PairingException {
    /** The sync stage that failed; null when built from the cause alone. */
    public final SyncStage stage;

    public SyncException(final Throwable th) {
        this(null, th);
    }

    public SyncException(final SyncStage stage, final Throwable th) {
        super(th);
        this.stage = stage;
    }
}
