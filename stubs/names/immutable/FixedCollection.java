// Names com.google.common.collect.ImmutableCollection (Guava); MARKER is its SPLITERATOR_CHARACTERISTICS
// (Spliterator.IMMUTABLE | NONNULL | ORDERED), a constant R8 left read before ImmutableSet.of().
package immutable;

import java.util.Spliterator;

public final class FixedCollection {
    private FixedCollection() {}

    public static final int MARKER = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;
}
