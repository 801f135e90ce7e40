/*
 * Builds one new object on each call to a, chosen by the index given at construction: a date
 * formatter, an OkHttpClient, or a Media3 HTTP data source factory.
 */
package app.catchup;

import okhttp3.OkHttpClient;

import androidx.media3.datasource.DefaultHttpDataSource;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ProviderFactory implements y3.a_2 {

    /**
     * Index 0, index 2 and any value other than 1 or 3 all yield the same formatter.
     */
    public final int index;

    /**
     * @param index The contextual identifier denoting the correct code branch.
     */
    public ProviderFactory(final int index) {
        this.index = index;
    }

    // Creates the value selected by index.
    @Override
    public final Object a() {
        switch (index) {
            case 0: {
                // Pattern "d MMM HH:mm" in the device locale, so 5 March at 14:07 prints as "5 Mar
                // 14:07" in English. Each call builds a fresh SimpleDateFormat, so callers never
                // share one.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());
                return simpleDateFormat;
            }
            case 1: {
                final OkHttpClient httpClient = new OkHttpClient();
                return httpClient;
            }
            case 2: {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());
                return simpleDateFormat;
            }
            case 3: {
                // Connect timeout is 8 s and read timeout is 20 s. Cross-protocol redirects allow
                // http to https hops, which the factory refuses by default.
                final DefaultHttpDataSource.Factory defaultHttpDataSource = new DefaultHttpDataSource.Factory()
                        .setUserAgent("Sampletv_app_v.2.2.4_(2048)")
                        .setAllowCrossProtocolRedirects(true)
                        .setConnectTimeoutMs(8_000)
                        .setReadTimeoutMs(20_000);
                z3.i.d(defaultHttpDataSource, "setReadTimeoutMs(...)");
                return defaultHttpDataSource;
            }
            default: {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());
                return simpleDateFormat;
            }
        }
    }
}
