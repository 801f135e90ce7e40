/*
 * Continuation object for SeriesDetailActivity.loadSimilar. n saves the resumed value in result,
 * sets the sign bit of label, and calls loadSimilar again with this object, passing 0 and null as
 * its other arguments.
 */
package app.seriesdetail;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

/** Suspension state for {@link SeriesDetailActivity#loadSimilar}. */
public final class SeriesRefreshContinuation extends r3.c_2 {
    public SeriesDetailActivity spilledActivity;
    public Object result;
    public int label;
    public final SeriesDetailActivity activity;

    public SeriesRefreshContinuation(SeriesDetailActivity seriesDetailActivity, r3.c_2 completion) {
        super(completion);
        this.activity = seriesDetailActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SeriesDetailActivity.loadSimilar(this.activity, 0, null, this);
    }
}
