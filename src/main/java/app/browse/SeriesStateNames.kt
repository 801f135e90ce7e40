package app.browse

import app.seriesdetail.EpisodeProgress
import app.seriesdetail.SeriesDetailState

/** The series detail state with new watch states (mask 63 keeps every other field). */
fun SeriesDetailState.copy(watchStates: Map<Int, EpisodeProgress>): SeriesDetailState =
    SeriesDetailState.copy(this, false, null, null, null, null, null, LinkedHashMap(watchStates), 63)
