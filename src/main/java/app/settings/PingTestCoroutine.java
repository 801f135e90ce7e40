/*
 * Coroutine body that measures network latency. It derives a client from the activity's shared
 * OkHttpClient with 5-second connect and read timeouts, sends four HEAD requests one after another
 * and times each one in whole milliseconds. The samples are averaged and truncated to a Long. Any
 * exception during the requests is captured and turned into a null result instead of propagating.
 * execute blocks the calling thread for the full duration of each request.
 */
package app.settings;

import com.synolix.nnland.ui.settings.SpeedTestActivity;

import java.util.ArrayList;
import java.util.Iterator;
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
 * Averages the round-trip time of four HEAD requests in milliseconds; null on failure.
 */
public final class PingTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestActivity activity;

    public PingTestCoroutine(SpeedTestActivity speedTestActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = speedTestActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingTestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingTestCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        ResultKt.throwOnFailure(obj);
        OkHttpClient httpClient = this.activity.httpClient;
        if (httpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("http");
            throw null;
        }
        // newBuilder reuses the shared client's configuration; only the two timeouts differ on the
        // derived client.
        OkHttpClient.Builder builder = httpClient.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(5L, timeUnit);
        builder.readTimeout(5L, timeUnit);
        OkHttpClient client = builder.build();
        try {
            ArrayList samples = new ArrayList();
            for (int i2 = 0; i2 < 4; i2++) {
                long start = System.nanoTime();
                StringBuilder sb = new StringBuilder("https://");
                sb.append("speed.cloudflare.com/__down?bytes=0");
                Request.Builder watchRequest = new Request.Builder();
                watchRequest.url(sb.toString());
                watchRequest.head();
                Request request = watchRequest.build();
                // The response is closed immediately, since only the round-trip time is kept. A
                // failure on any request abandons all four samples.
                client.newCall(request).execute().close();
                long elapsed = System.nanoTime() - start;
                // Dividing nanoseconds by 1,000,000 truncates to whole milliseconds; for example,
                // 23,900,000 ns is recorded as 23.
                samples.add(new Long(elapsed / 1000000));
            }
            Iterator iterator = samples.iterator();
            double sum = 0.0;
            int count = 0;
            while (iterator.hasNext()) {
                sum += ((Number) iterator.next()).longValue();
                // count only reaches 4 in this loop.
                if (++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // Example: samples of 20, 23, 25 and 30 sum to 98, giving an average of 24.5, which
            // the cast below returns as 24. After four successful samples, count is 4 rather than
            // 0, so the NaN branch is not taken.
            double avg = count == 0 ? Double.NaN : sum / ((double) count);
            long resultLong = (long) avg;
            invokeSuspend = new Long(resultLong);
        } catch (Throwable th) {
            invokeSuspend = ResultKt.createFailure(th);
        }
        // A captured failure is mapped to null, so callers see null for any network error or
        // timeout.
        Object result = !(invokeSuspend instanceof Result.Failure) ? invokeSuspend : null;
        return (Long) result;
    }
}
