/*
 * FlowCollector singleton that returns Unit for every emission without suspending.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    public NoOpCollector() {
    }

    // the emitted progress is ignored
    @Override
    public final Object emit(final Object o, final Continuation<? super Unit> completion) {
        // The cast throws ClassCastException for any value that is not a CatalogProgress.
        final CatalogProgress catalogProgress = (CatalogProgress)o;
        return Unit.INSTANCE;
    }
}
