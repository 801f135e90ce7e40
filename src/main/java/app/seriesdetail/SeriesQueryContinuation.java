/*
 * Continuation object for SeriesDetailActivity.loadSeriesInfo. n records its argument in result,
 * ORs Integer.MIN_VALUE into label, and re-enters loadSeriesInfo with this object, 0 and null.
 * spilledText and spilledInt are left unchanged.
 */
package app.seriesdetail;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

/** Suspension state for {@link SeriesDetailActivity#loadSeriesInfo}. */
public final class SeriesQueryContinuation extends r3.c_2 {
    public SeriesDetailActivity spilledActivity;
    public String spilledText;
    public int spilledInt;
    public Object result;
    public int label;
    public final SeriesDetailActivity activity;

    public SeriesQueryContinuation(SeriesDetailActivity seriesDetailActivity, r3.c_2 completion) {
        super(completion);
        this.activity = seriesDetailActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SeriesDetailActivity.loadSeriesInfo(this.activity, 0, null, this);
    }
}
