// Names coil.fetch.Fetcher.Factory (a component registered with ComponentRegistry.Builder.add).
package K0;

public interface f_2 extends coil.fetch.Fetcher.Factory<Object> {
}
