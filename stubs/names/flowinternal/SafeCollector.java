// Names kotlinx.coroutines.flow.internal.SafeCollector (internal to kotlinx; collectContext = the context collect() was called in).
package flowinternal;

public final class SafeCollector {
    public final CollectContext collectContext;

    public SafeCollector(kotlin.coroutines.CoroutineContext collectContext) {
        this.collectContext = new CollectContext(collectContext);
    }

    /** The collect context, looked up by key. */
    public static final class CollectContext {
        public final kotlin.coroutines.CoroutineContext context;

        CollectContext(kotlin.coroutines.CoroutineContext context) {
            this.context = context;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public coroutinecontext.ContextElement get(coroutinecontext.ContextKey key) {
            Object element = context.get(key);
            return element instanceof coroutinecontext.ContextElement ? (coroutinecontext.ContextElement) element : null;
        }
    }
}
