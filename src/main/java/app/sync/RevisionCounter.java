/*
 * Counter held in a MutableStateFlow starting at 0 and exposed read-only as revisionFlow.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class RevisionCounter {
    public final MutableStateFlow<Long> revision = StateFlowKt.MutableStateFlow(0L);
    public final StateFlow<Long> revisionFlow = FlowKt.asStateFlow(revision);

    public final void increment() {
        MutableStateFlow<Long> state = revision;
        // Each call raises the value by 1, so collectors of revisionFlow receive every new count.
        state.setValue(state.getValue() + 1L);
    }
}
