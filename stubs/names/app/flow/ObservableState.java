// Names kotlinx.coroutines.flow.StateFlow (getValue = StateFlow.getValue); hands on to the state flow it wraps.
package app.flow;

import kotlinx.coroutines.flow.StateFlow;

public class ObservableState<T> {
    public final StateFlow<T> flow;

    public ObservableState(StateFlow<T> flow) {
        this.flow = flow;
    }

    public T getValue() {
        return flow.getValue();
    }
}
