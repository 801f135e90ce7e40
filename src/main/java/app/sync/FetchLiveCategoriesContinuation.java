package app.sync;

/**
 * State holder for resuming getNewEpisodes; invokeSuspend stores the result and calls it again with this
 * object.
 */
public final class FetchLiveCategoriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SeriesSyncRepository this$0;

    public FetchLiveCategoriesContinuation(final SeriesSyncRepository seriesSyncRepository, final kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.this$0 = seriesSyncRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNewEpisodes(this);
    }
}
