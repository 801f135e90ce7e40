package app.catchup

import app.catalog.AppUtils
import com.synolix.nnland.data.remote.dto.EpgListingDto

/** The catch-up archive window of a channel and the programmes inside it. */
object CatchUpArchive {
    private const val DAY_MS = 86_400_000L

    /** Archive length in days as the channel row shows it: 1 to 30 are days, larger values hours (at least 1 day). */
    @JvmStatic
    fun archiveDays(tvArchiveDuration: Int): Int = when {
        tvArchiveDuration <= 0 -> 0
        tvArchiveDuration < 31 -> tvArchiveDuration
        else -> maxOf(tvArchiveDuration / 24, 1)
    }

    /**
     * The programmes that have ended by [nowMs] and started inside the last [archiveDays] days
     * (no limit when 0), in time order. Listings without a parseable start are dropped; a missing
     * end counts as start + 1 h, as playback assumes.
     */
    @JvmStatic
    fun pastPrograms(listings: List<EpgListingDto>, nowMs: Long, archiveDays: Int): List<EpgListingDto> {
        val from = if (archiveDays > 0) nowMs - archiveDays * DAY_MS else Long.MIN_VALUE
        return listings.mapNotNull { listing ->
            val start = AppUtils.getStartMillis(listing) ?: return@mapNotNull null
            val end = AppUtils.getEndMillis(listing) ?: (start + 3_600_000L)
            if (start >= from && end <= nowMs) start to listing else null
        }.sortedBy { it.first }.map { it.second }
    }
}
