package app.support;

/** Holds the IdleTimer that DeferredActionRunnable (code 2) enables or disables later. */
public final class DelayedToggleHolder {
    public final Object target;

    public DelayedToggleHolder(Object target) {
        this.target = target;
    }
}
