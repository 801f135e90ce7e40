// Names kotlin.Function (the marker interface of every Kotlin function type).
package l3;

public interface a_2<R> extends kotlin.Function<R> {
}
