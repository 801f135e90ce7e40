/*
 * Holds the suspended state of ContentLoader.loadSeries between resumptions. label records the
 * step reached and L$0 and L$1 keep saved locals. On resume, invokeSuspend stores the incoming
 * value and re-enters loadSeries with this object.
 */
package app.catalog;

public final class SeriesLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final ContentLoader this$0;

    public SeriesLoadContinuation(ContentLoader loader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin state-machine signal that this is a
        // resumption and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSeries(this);
    }
}
