// Names dagger.internal.Provider (javax.inject.Provider), the type of every Dagger-generated provider field.
package providers;

public interface ValueProvider<T> extends dagger.internal.Provider<T> {
}
