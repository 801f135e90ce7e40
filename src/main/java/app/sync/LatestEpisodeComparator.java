/*
 * Swaps its arguments before compareValues, so larger episodeAddedAt values come first; because
 * compareValues places null lowest, null values sort last.
 */
package app.sync;

import com.synolix.nnland.data.local.db.entities.SeriesLatestEpisode;

import java.util.Comparator;

// orders newest first
public final class LatestEpisodeComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SeriesLatestEpisode)o2).episodeAddedAt, ((SeriesLatestEpisode)o).episodeAddedAt);
    }
}
