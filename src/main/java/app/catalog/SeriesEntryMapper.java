/*
 * Coroutine body that turns a list of series rows into SeriesEntry objects, running each row's
 * name through TitleNormalizer. The output keeps input order with exactly one entry per row. k
 * builds a fresh instance bound to a new continuation, and d starts that instance with Unit.
 */
package app.catalog;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SeriesEntryMapper extends r3.i implements y3.c_2 {
    public final List $items;

    public SeriesEntryMapper(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation k(Object obj, Continuation continuation) {
        // A new instance for each start lets the same captured list be mapped again without shared
        // state.
        return new SeriesEntryMapper(this.$items, continuation);
    }

    @Override
    public final Object d(Object coroutineScope, Object continuation) {
        return ((SeriesEntryMapper) k((CoroutineScope) coroutineScope, (Continuation) continuation)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        D0.b_2.V(obj);
        Iterable<SeriesItem> items = (Iterable<SeriesItem>) this.$items;
        
        // Presizes the list to the collection's size, or to 10 when the input is not a Collection.
        List<SeriesEntry> result = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        
        for (SeriesItem item : items) {
            String normalized = TitleNormalizer.normalizeTitle(item.name);
            result.add(new SeriesEntry(item, normalized));
        }
        return result;
    }

}
