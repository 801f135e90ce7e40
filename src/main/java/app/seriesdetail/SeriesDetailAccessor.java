/*
 * Each call to a() reads the id from the activity again rather than caching it: mode 0 returns
 * getSeriesId(), mode 1 getCategoryId(), and any other mode getStreamId(). Values the activity
 * sets after construction are therefore seen.
 */
package app.seriesdetail;

import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;

/** Lazily reads one of the activity's ids, chosen by mode. */
public final class SeriesDetailAccessor extends z3.k_2 implements y3.a_2 {
    public final int mode;
    public final SeriesDetailActivity activity;

    public SeriesDetailAccessor(SeriesDetailActivity seriesDetailActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = seriesDetailActivity;
    }

    @Override
    public final Object a() {
        SeriesDetailActivity seriesDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                return seriesDetailActivity.getSeriesId();
            case 1:
                return seriesDetailActivity.getCategoryId();
            default:
                return seriesDetailActivity.getStreamId();
        }
    }
}
