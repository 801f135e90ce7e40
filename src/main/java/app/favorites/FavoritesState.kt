package app.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The favourites screen's state as its render (CatchUpEventHandler kind 3) reads it: the three
 * rows of the view model's [ScreenState] (the app's FavoritesViewModel.State, which the view
 * model and its loader call ScreenState).
 */
class FavoritesState(@JvmField val live: List<*>, @JvmField val vod: List<*>, @JvmField val series: List<*>) {
    constructor(state: ScreenState) : this(state.live, state.vod, state.series)

    override fun equals(other: Any?): Boolean =
        other is FavoritesState && live == other.live && vod == other.vod && series == other.series

    override fun hashCode(): Int = (live.hashCode() * 31 + vod.hashCode()) * 31 + series.hashCode()

    override fun toString(): String = "State(live=$live, vod=$vod, series=$series)"
}

/**
 * The favourites view model as the screen's collector (FavoritesStateCollector) reads it: its
 * state flow, each state handed on as a [FavoritesState].
 */
class FavoritesScreenModel(@JvmField val model: FavoritesViewModel) {
    val uiState: Flow<FavoritesState> = model.uiState.map { FavoritesState(it) }
}
