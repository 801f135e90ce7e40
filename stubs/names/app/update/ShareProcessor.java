// Names Play Core's AppUpdateManager implementation (app-update's internal zzg-style class: its context and its service client).
package app.update;

public class ShareProcessor {
    public final android.content.Context context;
    public final ShareOptions service;

    public ShareProcessor(android.content.Context context, ShareOptions service) {
        this.context = context;
        this.service = service;
    }
}
