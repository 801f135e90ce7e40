package app.rating

import com.synolix.nnland.data.remote.dto.TmdbProvider
import com.synolix.nnland.data.remote.dto.TmdbReleaseDateEntry

/** The age groups a TMDB certification falls into, strictest first. */
enum class AgeGroup { ADULT, MATURE, TEEN, KIDS, GENERAL }

/** An age rating as shown ("16+", "PG-13") and the group it belongs to. */
data class Certification(val label: String, val group: AgeGroup)

/** A release-date entry counts when it carries a certification. */
internal fun TmdbReleaseDateEntry.isNotBlank(): Boolean = !certification.isNullOrBlank()

/** Orders watch providers by TMDB's display priority (lower first); ties keep their order. */
class ContentUpdateRow : Comparator<TmdbProvider> {
    override fun compare(a: TmdbProvider, b: TmdbProvider): Int = a.priority.compareTo(b.priority)
}
