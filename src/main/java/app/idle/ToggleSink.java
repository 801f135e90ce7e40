package app.idle;

import java.util.function.Consumer;

/** A boolean setting's receiver that DeferredActionRunnable (code 1) hands a deferred value to. */
public final class ToggleSink {
    public final Consumer<Boolean> sink;

    public ToggleSink(Consumer<Boolean> sink) {
        this.sink = sink;
    }
}
