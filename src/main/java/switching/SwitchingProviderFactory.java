package switching;

import app.di.ComponentProvider;
import app.di.SingletonComponentImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import providers.ValueProvider;

/**
 * Dagger's scoped binding: DoubleCheck.provider(new SwitchingProvider(component, id)), so each
 * singleton (database, HTTP client, repositories) is built once and shared by every consumer.
 */
public final class SwitchingProviderFactory {
    private SwitchingProviderFactory() {}

    public static ValueProvider<Object> create(SingletonComponentImpl component, int id) {
        final Provider<Object> cached = DoubleCheck.provider((Provider<Object>) new ComponentProvider(component, id));
        return cached::get;
    }
}
