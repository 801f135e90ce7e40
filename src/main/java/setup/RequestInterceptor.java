package setup;

import app.functions.RetryFollowUpInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The shared client's interceptor as the DI graph names it: RetryFollowUpInterceptor of the same kind. */
public final class RequestInterceptor implements Interceptor {
    private final RetryFollowUpInterceptor delegate;

    public RequestInterceptor(int kind) {
        this.delegate = new RetryFollowUpInterceptor(kind);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
