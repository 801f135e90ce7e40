// Names retrofit2.Retrofit (Retrofit.create(service)). The services here are hand-written over OkHttp and
// Moshi, each interface with a static create(baseUrl, OkHttpClient, Moshi) (or on its companion): create()
// hands this client's base URL, OkHttpClient and Moshi to it.
package rest;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

public final class ApiFactory {
    public final String baseUrl;
    public final OkHttpClient client;
    public final Moshi moshi;

    public ApiFactory(String baseUrl, OkHttpClient client, Moshi moshi) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.moshi = moshi;
    }

    public <T> T create(Class<T> service) {
        try {
            Object owner = null;
            Method factory;
            try {
                factory = service.getMethod("create", String.class, OkHttpClient.class, Moshi.class);
            } catch (NoSuchMethodException notStatic) {
                owner = service.getField("Companion").get(null);
                factory = owner.getClass().getMethod("create", String.class, OkHttpClient.class, Moshi.class);
            }
            return service.cast(factory.invoke(owner, baseUrl, client, moshi));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No create(baseUrl, client, moshi) for " + service.getName(), e);
        }
    }
}
