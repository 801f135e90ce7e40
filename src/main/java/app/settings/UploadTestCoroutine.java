/*
 * Coroutine body that measures upload throughput. It derives a client from the activity's shared
 * OkHttpClient with its own timeouts and posts the whole buffer as a single octet-stream body. The
 * timer runs from just before execute until the response has been closed. A successful status
 * yields Mbit/s and an unsuccessful one yields null. Any thrown exception is captured and also
 * reported as null.
 */
package app.settings;

import com.synolix.nnland.ui.settings.SpeedTestActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
public final class UploadTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);

        // 10 MiB payload
        final int bytesToUpload = 10_485_760;
        // The 10 MiB array is allocated on every run and stays on the heap until this method
        // returns.
        final byte[] buffer = new byte[bytesToUpload];
        OkHttpClient httpClient = this.activity.httpClient;
        if (httpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http");
            throw null;
        }
        OkHttpClient.Builder builder = httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, timeUnit);
        // The 60-second write timeout bounds the body upload, while connecting and reading give up
        // sooner, at 10 and 15 seconds.
        builder.writeTimeout(60L, timeUnit);
        builder.readTimeout(15L, timeUnit);
        OkHttpClient client = builder.build();
        try {
            MediaType mediaType = MediaType.get("application/octet-stream");
            RequestBody body = RequestBody.create(buffer, mediaType, 0, bytesToUpload);
            StringBuilder sb = new StringBuilder("https://");
            sb.append("speed.cloudflare.com/__up");
            Request.Builder watchRequest = new Request.Builder();
            watchRequest.url(sb.toString());
            watchRequest.post(body);
            Request request = watchRequest.build();
            // Timing starts after the request is built, so setup is excluded. The measured span
            // covers connecting, sending the body and waiting for the response headers that
            // execute returns with.
            long start = System.nanoTime();
            Response response = client.newCall(request).execute();
            boolean successful;
            try {
                successful = response.isSuccessful();
            } catch (Throwable th) {
                // If isSuccessful throws, the response is closed with that error attached, and the
                // error is rethrown to the outer catch.
                kotlin.io.CloseableKt.closeFinally(response, th);
                throw th;
            }
            try {
                if (successful) {
                    // The response is closed before the end time is read, so the time spent
                    // closing is counted in the measurement.
                    response.close();
                    long nanoTime = System.nanoTime();
                    double diffMs = ((double) (nanoTime - start)) / 1000000.0;
                    // Example: 10,485,760 bytes in 4,000 ms gives 83,886,080 bits / 4 s /
                    // 1,000,000 ≈ 20.97 Mbit/s. A non-positive elapsed time yields null rather
                    // than dividing by zero or going negative.
                    invokeSuspend = diffMs <= 0.0 ? null : new Double(((double) bytesToUpload) * 8.0 / (diffMs / 1000.0) / 1_000_000.0);
                } else {
                    response.close();
                    invokeSuspend = null;
                }
            } catch (Throwable th) {
                invokeSuspend = ResultKt.createFailure(th);
            }
        } catch (Throwable th) {
            invokeSuspend = ResultKt.createFailure(th);
        }
        // Failures from either catch become null here, the same as an unsuccessful status, so
        // callers cannot tell the two cases apart.
        Object result = !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : null;
        return (Double) result;
    }
}
