// Names kotlin.jvm.functions.Function0 (a lazily made value; the browser's viewModels() parts).
package app.functions;

@SuppressWarnings("rawtypes")
public interface ValueProducer extends kotlin.jvm.functions.Function0 {
}
