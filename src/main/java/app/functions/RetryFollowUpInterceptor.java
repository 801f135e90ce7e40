package app.functions;

import android.os.SystemClock;

import app.catalog.AppUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Kind 0 passes the request on and records the server's Date. The other kind R8 merged in here was
 * OkHttp's own CallServerInterceptor, which the real OkHttp client runs itself.
 */
public final class RetryFollowUpInterceptor implements Interceptor {
	@Override public final Response intercept(final Interceptor.Chain _it) throws IOException {
		// Records the server's Date header together with the elapsed realtime
		Response networkResponse = _it.proceed(_it.request());
		Date date = networkResponse.headers().getDate("Date");
		if (date != null) {
			long time = date.getTime();
			// Non-positive times are ignored. The sync time is kept paired with the elapsed
			// realtime at which it was seen.
			if (time > 0L) {
				AppUtils.lastSyncMillis = time;
				AppUtils.sessionMillis = SystemClock.elapsedRealtime();
				AppUtils.syncedTimeMs = AppUtils.lastSyncMillis;
				AppUtils.syncedElapsedMs = AppUtils.sessionMillis;
			}
		}
		return networkResponse;
	}
	public RetryFollowUpInterceptor(final int n) {
		kind = n;
	}
	public final int kind;
}
