// Names okhttp3.OkHttpClient (R8: Y4.x_2), built from its Builder.
package Y4;

import okhttp3.OkHttpClient;

public class x_2 extends OkHttpClient {
    /** new OkHttpClient(): the default client. */
    public x_2() {
        super();
    }

    public x_2(OkHttpClient.Builder builder) {
        super(builder);
    }
}
