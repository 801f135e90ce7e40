// Names kotlin.Lazy (getValue, isInitialized).
package l3;

public interface e_2<T> extends kotlin.Lazy<T> {
}
