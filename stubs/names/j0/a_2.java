// Names androidx.fragment.app.BackStackRecord as a predictive back's transitioning record holds it: r = mReorderingAllowed,
// p = mCommitRunnables, d() = the cancel of its transition, e(allowStateLoss, forceImmediate) = commitInternal.
package j0;

import java.util.ArrayList;

public class a_2 {
    public boolean r;
    public ArrayList<Runnable> p;
    private final androidx.fragment.app.FragmentManager manager;

    public a_2(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Cancels the record's running transition: its commit runnables are not run. */
    public void d() {
    }

    /** Commits the record: the queued commit runnables run once the manager executes them. */
    public int e(boolean allowStateLoss, boolean forceImmediate) {
        if (p != null) {
            for (Runnable runnable : p) {
                runnable.run();
            }
            p = null;
        }
        return -1;
    }
}
