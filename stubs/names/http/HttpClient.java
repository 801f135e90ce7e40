// Names okhttp3.OkHttpClient, built from its Builder (OkHttpClient(Builder)).
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttpBuilder());
    }
}
