// Names dagger.internal.Preconditions.checkNotNullFromProvides.
package provision;

import dagger.internal.Preconditions;

public final class ProvisionChecks {
    private ProvisionChecks() {}

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
