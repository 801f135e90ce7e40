package app.sync;

/**
 * State holder for resuming loadCredentials; invokeSuspend stores the result and calls it again with this
 * object.
 */
public final class FetchSeriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SeriesSyncRepository L$0;
    public Object result;
    public int label;
    public final SeriesSyncRepository this$0;

    public FetchSeriesContinuation(final SeriesSyncRepository seriesSyncRepository, final kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.this$0 = seriesSyncRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCredentials(this);
    }
}
