package app.sync;

/**
 * State holder for resuming loadCredentials; n stores the result and calls it again with this
 * object.
 */
public final class FetchSeriesContinuation extends r3.c_2 {
    public SeriesSyncRepository L$0;
    public Object result;
    public int label;
    public final SeriesSyncRepository this$0;

    public FetchSeriesContinuation(final SeriesSyncRepository seriesSyncRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = seriesSyncRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCredentials(this);
    }
}
