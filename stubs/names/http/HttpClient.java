// Names okhttp3.OkHttpClient (Y4.x_2 elsewhere), built from its Builder (OkHttpClient(Builder)).
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends Y4.x_2 {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttpBuilder());
    }
}
