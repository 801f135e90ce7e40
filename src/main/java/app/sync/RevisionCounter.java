package app.sync;

public final class RevisionCounter {
    public final S4.y_2 revision = new S4.y_2(0L);
    public final S4.v_2 revisionFlow = new S4.v_2(revision);

    /**
     * Starts at 0; three calls leave the stored value at 3.
     */
    public final void increment() {
        S4.y_2 state = revision;
        state.d(null, Long.valueOf(((Number)state.c()).longValue() + 1L));
    }
}
