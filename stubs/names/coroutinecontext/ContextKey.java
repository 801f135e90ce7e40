// Names kotlin.coroutines.CoroutineContext.Key.
package coroutinecontext;

public interface ContextKey<E extends kotlin.coroutines.CoroutineContext.Element> extends kotlin.coroutines.CoroutineContext.Key<E> {
}
