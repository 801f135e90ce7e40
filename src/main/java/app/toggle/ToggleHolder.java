package app.toggle;

import java.util.function.Consumer;

/** A boolean callback that DeferredActionRunnable (default code) calls later with its value. */
public final class ToggleHolder {
    public final Consumer<Boolean> callback;

    public ToggleHolder(Consumer<Boolean> callback) {
        this.callback = callback;
    }
}
