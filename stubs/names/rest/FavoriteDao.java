// Names retrofit2.Retrofit.Builder (R8 merged it into a class named app.data.dao.FavoriteDao, a name the
// favorites DAO holds now): base URL, client and converter factories; build() makes the ApiFactory.
package rest;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import json.JsonConverterFactory;
import okhttp3.OkHttpClient;

public final class FavoriteDao {
    public final int kind;
    public String baseUrl;
    public OkHttpClient client;
    public final List<Object> converterFactories = new ArrayList<>();

    public FavoriteDao(int kind) {
        this.kind = kind;
    }

    public FavoriteDao baseUrl(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        this.baseUrl = baseUrl;
        return this;
    }

    public ApiFactory build() {
        if (baseUrl == null) throw new IllegalStateException("Base URL required.");
        OkHttpClient callFactory = client != null ? client : new OkHttpClient();
        Moshi moshi = null;
        for (Object factory : converterFactories) {
            if (factory instanceof JsonConverterFactory) {
                moshi = ((JsonConverterFactory) factory).moshi;
                break;
            }
        }
        return new ApiFactory(baseUrl, callFactory, moshi != null ? moshi : new Moshi.Builder().build());
    }
}
