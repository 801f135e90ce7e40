// Names androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (package-private in androidx.core): watches the activity being recreated on API 26/27.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class d_2 implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public d_2(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
        // androidx.core also requires the activity's token to equal currentlyRecreatingToken and
        // posts performStopActivity to the main thread before flagging; this stub checks only the
        // hash code and posts nothing.
        if (destroyed && !stopQueued && !started && a.hashCode() == recreatingHashCode) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }
}
