/*
 * Builds cache keys for Uri data: android.resource URIs get the current night-mode bits added, and
 * all other URIs use their string form.
 */
package app.cache.key;

import coil.request.Options;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriKeyGenerator implements CacheKeyGenerator {
    @Override
    public String generateKey(Object data, Options context) {
        Uri uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            Context ctx = context.getContext();
            Configuration config = ctx.getResources().getConfiguration();
            // Resource keys also carry the night-mode bits of the UI mode.
            return uri + "-" + (config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            return uri.toString();
        }
    }
}
