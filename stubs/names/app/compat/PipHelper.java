// Names the framework's picture-in-picture calls as the shrinker outlined them:
// android.app.PictureInPictureParams.Builder() and Activity.enterPictureInPictureMode(params).
package app.compat;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;

public final class PipHelper {
    private PipHelper() {
    }

    /** Throws when the platform has no picture-in-picture API (before Android 8). */
    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Picture-in-picture needs API 26");
        }
    }

    public static PictureInPictureParams.Builder newParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static boolean enterPip(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
