package app.sync;

/**
 * State holder for resuming hasCachedBootstrap; invokeSuspend stores the result and calls it again with this
 * object.
 */
public final class FetchCatalogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BootstrapRepository this$0;

    public FetchCatalogContinuation(final BootstrapRepository bootstrapRepository, final kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.this$0 = bootstrapRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasCachedBootstrap(this);
    }
}
