/*
 * Tests the catch-up archive's day count and its choice of past programmes, using EPG listings
 * placed around a fixed now.
 */
package app.catchup

import com.synolix.nnland.data.remote.dto.EpgListingDto
import org.junit.Assert.assertEquals
import org.junit.Test

class CatchUpArchiveTest {
    private val hour = 3_600_000L
    private val day = 24 * hour
    private val now = 1_800_000_000_000L

    /**
     * Listings carry start and end as epoch-second strings, so the milliseconds are divided by
     * 1000; a null end stays null.
     */
    private fun listing(id: String, startMs: Long, endMs: Long?) = EpgListingDto(
        id, null, null, null, null, (startMs / 1000).toString(), endMs?.let { (it / 1000).toString() }, 0
    )

    @Test
    fun archiveDaysFollowTheRowBadge() {
        assertEquals(0, CatchUpArchive.archiveDays(0))
        assertEquals(7, CatchUpArchive.archiveDays(7))
        // 0 and 7 come back unchanged, while 72 and 31 are read as hours: 72 / 24 = 3 and 31 / 24
        // = 1 in whole days.
        assertEquals(3, CatchUpArchive.archiveDays(72))
        assertEquals(1, CatchUpArchive.archiveDays(31))
    }

    @Test
    fun keepsEndedProgrammesInsideTheWindowInTimeOrder() {
        val listings = listOf(
            listing("late", now - 2 * hour, now - hour),
            listing("running", now - hour / 2, now + hour / 2),
            listing("early", now - 3 * day + hour, now - 3 * day + 2 * hour),
            listing("tooOld", now - 3 * day - hour, now - 3 * day),
            listing("noEnd", now - 5 * hour, null),
        )
        val ids = CatchUpArchive.pastPrograms(listings, now, 3).map { it.id }
        // running has not ended yet, and tooOld starts before the three-day edge, so both are left
        // out; noEnd is kept and placed by its start at now − 5 h.
        assertEquals(listOf("early", "noEnd", "late"), ids)
    }

    @Test
    fun noWindowKeepsEveryEndedProgramme() {
        val listings = listOf(listing("a", now - 10 * day, now - 10 * day + hour), listing("b", now + hour, now + 2 * hour))
        // With a window of 0, a ten-day-old programme is kept and only the future one is left out.
        assertEquals(listOf("a"), CatchUpArchive.pastPrograms(listings, now, 0).map { it.id })
    }
}
