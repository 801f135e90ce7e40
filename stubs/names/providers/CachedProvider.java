// Names dagger.internal.DoubleCheck.provider: the provider that builds its value once and then hands the same one out.
package providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CachedProvider {
    private CachedProvider() {}

    public static <T> ValueProvider<T> of(Provider<T> delegate) {
        final Provider<T> cached = DoubleCheck.provider(delegate);
        return cached::get;
    }
}
