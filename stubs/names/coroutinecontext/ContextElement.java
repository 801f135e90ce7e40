// Names kotlin.coroutines.CoroutineContext.Element.
package coroutinecontext;

public interface ContextElement extends kotlin.coroutines.CoroutineContext.Element {
    @Override
    ContextKey<?> getKey();
}
