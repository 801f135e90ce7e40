/*
 * Coroutine body that maps a list of VOD rows to VodEntry objects, normalizing each name with
 * TitleNormalizer. The output has one entry per row, in input order. k creates a fresh instance
 * for a new continuation, and d runs it with Unit.
 */
package app.catalog;

import com.synolix.nnland.data.local.db.entities.VodStream;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class VodEntryMapper extends r3.i implements y3.c_2 {
    public final List $items;

    public VodEntryMapper(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation k(Object obj, Continuation continuation) {
        // Each start gets its own instance that shares only the captured input list.
        return new VodEntryMapper(this.$items, continuation);
    }

    @Override
    public final Object d(Object coroutineScope, Object continuation) {
        return ((VodEntryMapper) k((CoroutineScope) coroutineScope, (Continuation) continuation)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        D0.b_2.V(obj);
        Iterable<VodStream> items = (Iterable<VodStream>) this.$items;
        
        // Capacity is the input size when the input is a Collection, and 10 otherwise.
        List<VodEntry> result = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        
        for (VodStream item : items) {
            String normalized = TitleNormalizer.normalizeTitle(item.name);
            result.add(new VodEntry(item, normalized));
        }
        return result;
    }

}
