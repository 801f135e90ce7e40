/*
 * Passes each catalog entry's normalizedName to the held TitleFilter and boxes its matches answer,
 * so the object can serve as a sequence filter.
 */
package app.contentlist;

import app.catalog.SeriesEntry;
import app.catalog.TitleFilter;
import app.catalog.VodEntry;

import kotlin.jvm.functions.Function1;

public final class RepositoryLookupFunction implements Function1 {
    public final int variant;
    public final TitleFilter repository;

    public RepositoryLookupFunction(TitleFilter titleFilter, int variant) {
        this.variant = variant;
        this.repository = titleFilter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // Variants 0 and 2 cast to the catalog SeriesEntry, and 1 or any other value casts to the
        // catalog VodEntry; paired numbers behave the same, and a wrong element type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.repository.matches(((SeriesEntry) it).normalizedName));
            case 1:
                return Boolean.valueOf(this.repository.matches(((VodEntry) it).normalizedName));
            case 2:
                return Boolean.valueOf(this.repository.matches(((SeriesEntry) it).normalizedName));
            default:
                return Boolean.valueOf(this.repository.matches(((VodEntry) it).normalizedName));
        }
    }
}
