/*
 * Continuation object for SeriesDetailActivity.loadCast. n stores the value it resumes with in
 * result, sets the top bit of label, and calls loadCast again with this object, passing 0 and null
 * as the other arguments.
 */
package app.seriesdetail;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

/** Suspension state for {@link SeriesDetailActivity#loadCast}. */
public final class SeriesFetchContinuation extends r3.c_2 {
    public SeriesDetailActivity spilledActivity;
    public Object result;
    public int label;
    public final SeriesDetailActivity activity;

    public SeriesFetchContinuation(SeriesDetailActivity seriesDetailActivity, r3.c_2 completion) {
        super(completion);
        this.activity = seriesDetailActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SeriesDetailActivity.loadCast(this.activity, 0, null, this);
    }
}
