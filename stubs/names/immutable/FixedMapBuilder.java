// Names com.google.common.collect.ImmutableMap.Builder (Guava), made by ImmutableMap.builderWithExpectedSize.
package immutable;

import com.google.common.collect.ImmutableMap;

public final class FixedMapBuilder {
    private final ImmutableMap.Builder<Object, Object> builder;

    public FixedMapBuilder(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public FixedMapBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** throwIfDuplicateKeys true is buildOrThrow, false buildKeepingLast. */
    public FixedMap build(boolean throwIfDuplicateKeys) {
        return new FixedMap(throwIfDuplicateKeys ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
