// Names kotlin.coroutines.jvm.internal.SuspendLambda (k = create, n = invokeSuspend); as a y3.c_2 its
// invoke hands the continuation on as a p3.c_2.
package r3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements p3.c_2<Object> {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation k(Object value, Continuation completion);

    public abstract Object n(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Final here and handed to k with the completion wrapped as a p3.c_2, where Kotlin's base
        // create throws UnsupportedOperationException unless a subclass overrides it.
        return k(value, asContinuation(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }

    public Object invoke(Object first, Object second) {
        return ((y3.c_2) this).d(first, asContinuation((Continuation) second));
    }

    private static p3.c_2 asContinuation(Continuation continuation) {
        return continuation instanceof p3.c_2 ? (p3.c_2) continuation : new Completion(continuation);
    }

    private static final class Completion implements p3.c_2 {
        private final Continuation delegate;

        Completion(Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
