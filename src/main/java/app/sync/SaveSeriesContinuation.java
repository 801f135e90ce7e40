/*
 * Resumption state for SeriesSyncRepository.fetchLatestEpisode. L$0 keeps a SeriesItem across a
 * suspension, and n saves the result before calling fetchLatestEpisode again with null arguments
 * and this object.
 */
package app.sync;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

public final class SaveSeriesContinuation extends r3.c_2 {
    public SeriesItem L$0;
    public Object result;
    public int label;
    public final SeriesSyncRepository this$0;

    public SaveSeriesContinuation(final SeriesSyncRepository seriesSyncRepository, final r3.c_2 completion) {
        super(completion);
        this.this$0 = seriesSyncRepository;
    }

    @Override
    public final Object n(final Object result) {
        this.result = result;
        // flag the resumed call
        this.label |= Integer.MIN_VALUE;
        return SeriesSyncRepository.fetchLatestEpisode(this.this$0, null, null, this);
    }
}
