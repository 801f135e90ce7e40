/*
 * Handles system back for two owners, told apart by kind: the home CategoriesActivity (kind 0,
 * created enabled) and a K_2 fragment manager (kind 1, created disabled). A back press on the home
 * screen runs CategoriesNavAction with index 11, which calls finishAffinity; kind 1 pops the
 * manager's back stack. Only kind 1 reacts to a cancelled back gesture, by working through the
 * transition held in the manager's h field.
 */
package app.backdrops;

import android.util.Log;

import com.synolix.nnland.ui.categories.CategoriesActivity;

import j0.K_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentBackCallback extends androidx.activity.OnBackPressedCallback {
    /**
     * Copy of the flag handed to the superclass constructor; nothing in this class changes it
     * afterwards.
     */
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
    public int kind;
    /**
     * The CategoriesActivity for kind 0 or the K_2 for kind 1; each handler casts it according to
     * kind.
     */
    public Object owner;
    public z3.h_2 changeCallback;

    public FragmentBackCallback(CategoriesActivity categoriesActivity) {
        this(true);
        this.kind = 0;
        this.owner = categoriesActivity;
    }

    public FragmentBackCallback(K_2 k_2) {
        this(false);
        this.kind = 1;
        this.owner = k_2;
    }

    public FragmentBackCallback(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
    }

    /**
     * Back on the home screen (kind 0) leaves the app: the home and the screens below it close. The
     * fragment manager's callback (kind 1) pops its back stack.
     */
    @Override
    public void handleOnBackPressed() {
        if (this.kind == 0) {
            new CategoriesNavAction((CategoriesActivity) this.owner, 11).a();
        } else if (this.kind == 1) {
            ((K_2) this.owner).manager.popBackStackImmediate();
        }
    }

    @Override
    public void handleOnBackCancelled() {
        switch (this.kind) {
            case 1:
                boolean loggable = K_2.J(3);
                K_2 fragmentManager = (K_2) this.owner;
                if (loggable) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                fragmentManager.getClass();
                if (K_2.J(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                j0.a_2 transition = fragmentManager.h;
                // With no transition in h, a cancel does nothing beyond the logging.
                if (transition != null) {
                    transition.r = false;
                    transition.d();
                    j0.a_2 current = fragmentManager.h;
                    B1.d_2 pending = new B1.d_2(22, fragmentManager);
                    // p is created on first use, so a transition with no pending entries may still
                    // hold null here.
                    if (current.p == null) {
                        current.p = new ArrayList<>();
                    }
                    current.p.add(pending);
                    fragmentManager.h.e(false, true);
                    // i_2 is true only while A(true) and D() run, and is reset right after.
                    fragmentManager.i_2 = true;
                    fragmentManager.A(true);
                    fragmentManager.D();
                    fragmentManager.i_2 = false;
                    // h is cleared last, so a second cancel finds null and returns early.
                    fragmentManager.h = null;
                }
                return;
            default:
                return;
        }
    }

    // Nothing to do for this event.
    public final void handleBackEvent() {}
}
