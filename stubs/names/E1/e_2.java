// Names play-core's AppUpdateManager implementation (b = its install-state listener registry, whose a() registers).
package E1;

import android.app.Activity;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class e_2 implements AppUpdateManager {
    /** The install-state listener registry of the manager. */
    public static final class Listeners {
        private final AppUpdateManager manager;

        Listeners(AppUpdateManager manager) {
            this.manager = manager;
        }

        public void a(InstallStateUpdatedListener listener) {
            manager.registerListener(listener);
        }
    }

    public final AppUpdateManager manager;
    public final Listeners b;

    /** Built by play-core's DI factory from its service binding, package holder and context: the real manager. */
    public e_2(l_2 service, c_2 packageName, android.content.Context context) {
        // The service binding and package holder are ignored, and the manager comes from the
        // public factory, whereas play-core's own class is built from those parts.
        this(com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context));
    }

    public e_2(AppUpdateManager manager) {
        this.manager = manager;
        this.b = new Listeners(manager);
    }

    @Override
    public Task<Void> completeUpdate() {
        return manager.completeUpdate();
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return manager.getAppUpdateInfo();
    }

    @Override
    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        return manager.startUpdateFlow(info, activity, options);
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        manager.registerListener(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        manager.unregisterListener(listener);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return manager.startUpdateFlowForResult(info, launcher, options);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info, type, activity, requestCode);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, IntentSenderForResultStarter starter, int requestCode) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info, type, starter, requestCode);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info, activity, options, requestCode);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info, starter, options, requestCode);
    }
}
