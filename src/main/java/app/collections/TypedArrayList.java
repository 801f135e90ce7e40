/*
 * ArrayList variant whose contains, indexOf, lastIndexOf and remove answer "not found" for any
 * argument that is not a ContentItem, without searching. Only the initial capacity is set at
 * construction.
 */
package app.collections;

import app.model.ContentItem;

import java.util.ArrayList;

public final class TypedArrayList extends ArrayList implements ContentType {
    @Override
    public final boolean contains(Object obj) {
        // Null is not a ContentItem, so contains(null) is false and indexOf(null) is -1 even if
        // the list holds a null element.
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        return super.contains((ContentItem) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ContentItem)) {
            return -1;
        }
        return super.indexOf((ContentItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ContentItem)) {
            return -1;
        }
        return super.lastIndexOf((ContentItem) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        return super.remove((ContentItem) obj);
    }

    public TypedArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
