/*
 * Resumption state for SeriesSyncRepository.loadSeriesItems. The L$ fields keep values across a
 * suspension, and n stores the incoming result before calling loadSeriesItems again with this
 * object.
 */
package app.sync;

public final class FetchVodCategoriesContinuation extends r3.c_2 {
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final SeriesSyncRepository this$0;

    public FetchVodCategoriesContinuation(final SeriesSyncRepository seriesSyncRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = seriesSyncRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return SeriesSyncRepository.loadSeriesItems(this.this$0, this);
    }
}
