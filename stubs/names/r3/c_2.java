// Names kotlin.coroutines.jvm.internal.ContinuationImpl (the frame of a compiled suspend function; n = invokeSuspend).
package r3;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements p3.c_2<Object> {
    public c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
