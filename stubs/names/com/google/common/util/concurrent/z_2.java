// Names a shrinker-merged Runnable chosen by kind (the shrinker placed it in Guava's package). Kinds used by app.ui.callbacks.RunnableAction 10 (androidx.core ActivityRecreator): 8 = remember the token being recreated, 9 = unregister the lifecycle callbacks.
package com.google.common.util.concurrent;

public class z_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public z_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((androidx.core.app.d_2) first).currentlyRecreatingToken = second;
                return;
            case 9:
                ((android.app.Application) first).unregisterActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) second);
                return;
            default:
                throw new IllegalStateException("z_2 kind " + kind + " has no role here");
        }
    }
}
