package app.catalog;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class SeriesEntryMapper extends r3.i implements y3.c_2 {
    public final List $items;

    public SeriesEntryMapper(List list, p3.c_2 continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final p3.c_2 k(Object obj, p3.c_2 continuation) {
        return new SeriesEntryMapper(this.$items, continuation);
    }

    @Override
    public final Object d(Object coroutineScope, Object continuation) {
        return ((SeriesEntryMapper) k((CoroutineScope) coroutineScope, (p3.c_2) continuation)).n(l3.p_2.a);
    }

    /**
     * Builds one SeriesEntry per item, in input order, and normalizes each title here once. An
     * empty input gives an empty list.
     */
    @Override
    public final Object n(Object obj) {
        D0.b_2.V(obj);
        Iterable<SeriesItem> items = (Iterable<SeriesItem>) this.$items;
        
        List<SeriesEntry> result = new java.util.ArrayList<>(m3.m_2.p0(items));
        
        for (SeriesItem item : items) {
            String normalized = TitleNormalizer.normalizeTitle(item.name);
            result.add(new SeriesEntry(item, normalized));
        }
        return result;
    }

}
