// Names androidx.fragment.app.FragmentManager (J = isLoggingEnabled, h = the transitioning back stack record of a
// predictive back, i_2 = the "executing back" flag, A = execPendingActions, D = updateOnBackPressedCallbackEnabled).
package j0;

import androidx.fragment.app.FragmentManager;

public class K_2 {
    public final FragmentManager manager;
    public a_2 h;
    public boolean i_2;

    public K_2(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean J(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    public boolean A(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    public void D() {
    }
}
