package app.settings;

import com.synolix.nnland.ui.settings.SpeedTestActivity;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.data.dao.HistoryBinding;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Uploads 10 MiB and returns the throughput in Mbit/s; null on failure or an
 * unsuccessful response.
 */
public final class UploadTestCoroutine extends SuspendLambda implements Function2 {
    public final SpeedTestActivity activity;

    public UploadTestCoroutine(SpeedTestActivity speedTestActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = speedTestActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadTestCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        D0.b_2.V(obj);
        int i = SpeedTestActivity.DEFAULT_STATE;

        // 10 MiB payload
        final int bytesToUpload = 10_485_760;
        // A zero-filled 10,485,760-byte buffer is allocated on every run, before the request is
        // built.
        final byte[] buffer = new byte[bytesToUpload];
        Y4.x_2 httpClient = this.activity.httpClient;
        if (httpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http");
            throw null;
        }
        Y4.w_2 builder = httpClient.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The limits are longer than the ping probe's (10, 60 and 15 seconds) because the body is
        // large.
        builder.a(10L);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        builder.x = Z4.b_2.b(60L);
        builder.b(15L);
        Y4.x_2 client = new Y4.x_2(builder);
        try {
            Pattern mediaTypePattern = Y4.t_2.d;
            Y4.t_2 mediaType = D0.b_2.x("application/octet-stream");
            Z4.b_2.c((long) bytesToUpload, 0, (long) bytesToUpload);
            Y4.B_2 body = new Y4.B_2(mediaType, bytesToUpload, buffer);
            StringBuilder sb = new StringBuilder("https://");
            sb.append("speed.cloudflare.com/__up");
            HistoryBinding watchRequest = new HistoryBinding(4);
            watchRequest.setUrl(sb.toString());
            watchRequest.setMethod("POST", body);
            Y4.z_2 request = watchRequest.buildRequest();
            // Timing starts after the body and request are built and runs until the response has
            // arrived.
            long start = System.nanoTime();
            Y4.E_2 response = client.b(request).f();
            boolean successful;
            try {
                successful = response.d();
            } catch (Throwable th) {
                D0.b_2.i(response, th);
                throw th;
            }
            try {
                // Only a successful response yields a speed; anything else gives null. The
                // response is closed before the clock is read.
                if (successful) {
                    response.close();
                    long nanoTime = System.nanoTime();
                    double diffMs = ((double) (nanoTime - start)) / 1000000.0;
                    // Throughput is bits / seconds / 10^6 = Mbit/s. For 10,485,760 bytes in 4000
                    // ms: 83,886,080 / 4 / 1,000,000 ≈ 20.97. A non-positive elapsed time gives
                    // null instead of dividing by zero.
                    invokeSuspend = diffMs <= 0.0 ? null : new Double(((double) bytesToUpload) * 8.0 / (diffMs / 1000.0) / 1_000_000.0);
                } else {
                    response.close();
                    invokeSuspend = null;
                }
            } catch (Throwable th) {
                invokeSuspend = D0.b_2.s(th);
            }
        } catch (Throwable th) {
            invokeSuspend = D0.b_2.s(th);
        }
        // Failures become null, so callers see the same result for an error and for an
        // unsuccessful response.
        Object result = !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : null;
        return (Double) result;
    }
}
