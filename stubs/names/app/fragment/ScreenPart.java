// Names androidx.fragment.app.Fragment as its restore-view-state runnable reads it (manager, savedState: the bundle to restore once).
package app.fragment;

public class ScreenPart {
    public final StateManager manager;
    public android.os.Bundle savedState;

    public ScreenPart(StateManager manager, android.os.Bundle savedState) {
        this.manager = manager;
        this.savedState = savedState;
    }
}
