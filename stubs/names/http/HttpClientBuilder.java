// Names okhttp3.OkHttpClient.Builder (R8 inlined its setters into field writes): timeouts in seconds,
// callTimeout in milliseconds (okhttp3.internal.Util.checkDuration), retryOnConnectionFailure, interceptors.
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int callTimeout = 0;
    public boolean retryOnFailure = true;

    public HttpClientBuilder setConnectTimeout(long seconds) {
        connectTimeout = httputil.Durations.checkDuration(seconds);
        return this;
    }

    public HttpClientBuilder setReadTimeout(long seconds) {
        readTimeout = httputil.Durations.checkDuration(seconds);
        return this;
    }

    /** The real builder with these settings. */
    public OkHttpClient.Builder toOkHttpBuilder() {
        // Only these five settings reach the real builder; any other OkHttp option, such as the
        // write timeout, keeps OkHttp's own default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnFailure);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }
}
