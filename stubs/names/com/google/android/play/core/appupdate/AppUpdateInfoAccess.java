// Names AppUpdateInfo.zza(AppUpdateOptions) (the update flow's PendingIntent) and zzc() (marks the info used), which
// the shrunk E1.a_2 reads as fields; package-private in app-update 2.1.0, so read from its own package.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfoAccess {
    private AppUpdateInfoAccess() {
    }

    public static PendingIntent updateIntent(AppUpdateInfo info, int appUpdateType) {
        return info.zza(AppUpdateOptions.defaultOptions(appUpdateType));
    }

    public static void markUsed(AppUpdateInfo info) {
        info.zzc();
    }
}
