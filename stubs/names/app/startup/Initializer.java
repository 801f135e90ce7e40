// Names androidx.startup.Initializer (the copy app/startup/AppInitializer names it in its own package).
package app.startup;

public interface Initializer<T> extends androidx.startup.Initializer<T> {
}
