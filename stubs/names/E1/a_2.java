// Names com.google.android.play.core.appupdate.AppUpdateInfo (a = updateAvailability, b = installStatus,
// c = the flexible update flow's PendingIntent, d = whether the info was used to start a flow).
package E1;

import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateInfoAccess;
import com.google.android.play.core.install.model.AppUpdateType;

public final class a_2 {
    public final AppUpdateInfo info;
    public final int a;
    public final int b;
    public final PendingIntent c;
    public boolean d;

    public a_2(AppUpdateInfo info) {
        this.info = info;
        this.a = info.updateAvailability();
        this.b = info.installStatus();
        this.c = AppUpdateInfoAccess.updateIntent(info, AppUpdateType.FLEXIBLE);
        this.d = false;
    }
}
