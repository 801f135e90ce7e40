package app.sync;

/**
 * State holder for resuming fetchBootstrap; invokeSuspend stores the result and calls it again with this
 * object.
 */
public final class SeriesCatalogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BootstrapRepository L$0;
    public long J$0;
    public Object result;
    public int label;
    public final BootstrapRepository this$0;

    public SeriesCatalogContinuation(final BootstrapRepository bootstrapRepository, final kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.this$0 = bootstrapRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBootstrap(this);
    }
}
