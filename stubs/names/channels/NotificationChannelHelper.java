// Names two framework calls R8 outlined for the reminder channel (android.app.NotificationManager
// getNotificationChannel("reminders") and new NotificationChannel("reminders", name, IMPORTANCE_HIGH)).
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel("reminders");
    }

    public static NotificationChannel createChannel(CharSequence name) {
        return new NotificationChannel("reminders", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
