// Names Play Core's update service client (app-update's internal AppUpdateService): logger, the service connection (null when the Play Store service is not there) and the "service unavailable" report.
package app.update;

import android.content.Context;

import app.updateservice.UpdateTaskProvider;

public class ShareOptions {
    public static final Logger logger = new Logger("AppUpdateService");

    public final Context context;
    public final UpdateTaskProvider connection;

    public ShareOptions(Context context, UpdateTaskProvider connection) {
        this.context = context;
        this.connection = connection;
    }

    /** Logged when an update call finds no Play Store service to bind to. */
    public static void reportUnavailable() {
        logger.error("onError(%d)", -9);
    }

    /** Play Core's completeUpdate for this package, handed on to the real AppUpdateManager. */
    public void completeUpdate(String packageName, com.google.android.gms.tasks.TaskCompletionSource<Void> source) {
        com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context).completeUpdate()
                .addOnSuccessListener(result -> source.trySetResult(null))
                .addOnFailureListener(source::trySetException);
    }

    /** Play Core's internal logger (format strings with %s / %d arguments). */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            android.util.Log.i("PlayCore", tag + " : " + String.format(java.util.Locale.US, format, args));
        }

        public void error(String format, Object... args) {
            android.util.Log.e("PlayCore", tag + " : " + String.format(java.util.Locale.US, format, args));
        }
    }
}
