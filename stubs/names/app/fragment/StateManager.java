// Names androidx.fragment.app.Fragment's saved-state holder as the fragment's restore runnable reads it (savedStateController.restore = SavedStateRegistryController.performRestore).
package app.fragment;

public class StateManager {
    public final SavedStateController savedStateController;

    public StateManager(androidx.savedstate.SavedStateRegistryController controller) {
        this.savedStateController = new SavedStateController(controller);
    }

    /** Names androidx.savedstate.SavedStateRegistryController (restore = performRestore). */
    public static final class SavedStateController {
        public final androidx.savedstate.SavedStateRegistryController controller;

        public SavedStateController(androidx.savedstate.SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void restore(android.os.Bundle savedState) {
            controller.performRestore(savedState);
        }
    }
}
