// Names androidx.core.view.WindowInsetsCompat as the shrunk insets listener receives it (impl = the insets themselves; getInsets(type) is read through it).
package compat;

public final class InsetsSnapshot {
    public final androidx.core.view.WindowInsetsCompat impl;

    public InsetsSnapshot(androidx.core.view.WindowInsetsCompat impl) {
        this.impl = impl;
    }
}
