// Names androidx.core.view.OnApplyWindowInsetsListener (onApplyInsets = onApplyWindowInsets; the insets wrapped as InsetsSnapshot).
package compat;

public interface InsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
    InsetsSnapshot onApplyInsets(android.view.View view, InsetsSnapshot insets);

    @Override
    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        return onApplyInsets(view, new InsetsSnapshot(insets)).impl;
    }
}
