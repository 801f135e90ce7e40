// Names com.google.common.collect.ImmutableSet (Guava); EMPTY is ImmutableSet.of().
package immutable;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class FixedSet {
    private FixedSet() {}

    public static final Set<Object> EMPTY = ImmutableSet.of();
}
