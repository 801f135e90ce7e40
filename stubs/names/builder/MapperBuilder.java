// Names com.squareup.moshi.Moshi.Builder: its factory list and the offset where add() inserts.
package builder;

import java.util.ArrayList;

public final class MapperBuilder {
    public final ArrayList<Object> factories = new ArrayList<>();
    public int lastOffset = 0;
}
