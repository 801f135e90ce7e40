// Names com.google.common.collect.ImmutableMap (Guava).
package immutable;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Not itself an ImmutableMap: it only forwards to one.
 */
public final class FixedMap extends ForwardingMap<Object, Object> {
    private final ImmutableMap<Object, Object> map;

    public FixedMap(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }
}
