// Names a kotlin-reflect shaded immutable list (the compacted value list of an array constant; kotlin-reflect
// is not a dependency).
package P3;

import java.util.AbstractList;
import java.util.List;

public final class c_2 extends AbstractList<Object> {
    private final List<Object> values;

    public c_2(List<Object> values) {
        this.values = values;
    }

    @Override public Object get(int index) { return values.get(index); }
    @Override public int size() { return values.size(); }
}
