// Names kotlin.jvm.functions.Function0.
package app.kotlin;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
