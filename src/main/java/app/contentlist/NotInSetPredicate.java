/*
 * Tests one catalog item against a set of category ids, choosing the item type by a variant number
 * fixed at construction. Each branch casts the argument, reads its categoryId (directly, or from
 * the wrapped row for entry types) and negates set membership.
 */
package app.contentlist;

import app.catalog.SeriesEntry;
import app.catalog.VodEntry;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.local.db.entities.SeriesItem;
import com.synolix.nnland.data.local.db.entities.VodStream;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Set;

// True when the item's category is not among the excluded keys.
public final class NotInSetPredicate implements Function1 {
    /**
     * 0 is LiveStream, 1 is VodStream, 2 is SeriesItem, 3 and 5 are SeriesEntry, and 4 or any
     * other value is VodEntry; an item of another type throws ClassCastException.
     */
    public final int variant;
    public final Set excludedKeys;

    public NotInSetPredicate(int variant, Set set) {
        this.variant = variant;
        this.excludedKeys = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // With an empty excludedKeys every item passes, since no category can match.
        switch (this.variant) {
            case 0:
                String str = ((LiveStream) it).categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str));
            case 1:
                String str2 = ((VodStream) it).categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str2));
            case 2:
                String str3 = ((SeriesItem) it).categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str3));
            case 3:
                String str4 = ((SeriesEntry) it).row.categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str4));
            case 4:
                String str5 = ((VodEntry) it).row.categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str5));
            case 5:
                String str6 = ((SeriesEntry) it).row.categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str6));
            // Branches 5 and default repeat 3 and 4, so either number gives the same behaviour for
            // those types.
            default:
                String str7 = ((VodEntry) it).row.categoryId;
                return Boolean.valueOf(!CollectionsKt.contains(this.excludedKeys, str7));
        }
    }
}
