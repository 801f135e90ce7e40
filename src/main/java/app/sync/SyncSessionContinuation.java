package app.sync;

/**
 * State holder for resuming syncCategories; invokeSuspend calls it again with three null arguments and this
 * object.
 */
public final class SyncSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CategorySync L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final CategorySync this$0;

    public SyncSessionContinuation(final CategorySync categorySync, final kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.this$0 = categorySync;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncCategories(null, null, null, this);
    }
}
