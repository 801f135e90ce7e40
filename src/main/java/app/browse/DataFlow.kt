package app.browse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

/**
 * Emits the value of the [store][StoreImpl] read at the start, followed by the values of its later states.
 */
internal fun StoreImpl.dataFlow(): Flow<Any?> = flow {
    // The start state is loaded in the store's own scope context rather than the collector's.
    val startState = withContext(scope.coroutineContext) { loadState() }
    // A FinalState at the start ends the flow with nothing emitted. A read error is rethrown to
    // the collector.
    when (startState) {
        is DataState -> emit(startState.value)
        is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ReadErrorState -> throw startState.cause
        is FinalState -> return@flow
    }
    // Later states are read only until the first FinalState, which ends the flow without being
    // emitted.
    emitAll(
        stateCache.states
            .onStart { onCollectionStarted() }
            .takeWhile { it !is FinalState }
            // The state read at the start has already been emitted above.
            .dropWhile { it == startState }
            .map {
                if (it is ReadErrorState) throw it.cause
                (it as DataState).value
            }
            .onCompletion { onCollectionEnded() }
    )
}
