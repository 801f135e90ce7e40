package app.sorting;

import app.browse.FavoriteItem;

import java.util.Comparator;

/** Kind 2: the browser's A–Z order, by name ignoring case. */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(((FavoriteItem) a).name, ((FavoriteItem) b).name);
    }
}
