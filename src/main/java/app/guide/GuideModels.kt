package app.guide

import com.synolix.nnland.data.local.db.entities.LiveStream
import com.synolix.nnland.data.remote.dto.EpgListingDto

/** A live category as a guide chip. */
data class GuideCategory(@JvmField val id: String, @JvmField val name: String)

/** One programme cell: start and end in epoch millis, title already decoded. */
data class ProgramSlot(val start: Long, val end: Long, val title: String)

/** One guide row: a channel and its programmes (empty until its short EPG arrives). */
data class CatchUpState(@JvmField val stream: LiveStream, @JvmField val programs: List<ProgramSlot>)

/** The guide screen's state, drawn by CatchUpEventHandler kind 4. windowStart is the hour the 12 h timeline starts at. */
data class GuideState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val categories: List<GuideCategory> = emptyList(),
    @JvmField val selectedCategoryId: String? = null,
    @JvmField val rows: List<CatchUpState> = emptyList(),
    @JvmField val windowStart: Long = 0L
)

/** Category chip click (ItemAdapter type 2, ClickHandler kind 10). */
fun interface GuideListener {
    fun invoke(category: GuideCategory)
}

/** Programme cell click of a guide row. */
fun interface ItemClickListener {
    fun onItemClick(stream: LiveStream)
}

/**
 * The programmes of a short EPG that fall in the 12-hour window from [windowStart], by start time.
 * [times] gives a listing's start and end (epoch millis, EPG offset applied); listings without both
 * are left out. [decode] turns the panel's (often Base64) title into text.
 */
fun buildProgramSlots(
    listings: List<EpgListingDto>,
    windowStart: Long,
    times: (EpgListingDto) -> Pair<Long?, Long?>,
    decode: (String) -> String,
): List<ProgramSlot> {
    val windowEnd = windowStart + 12 * 3_600_000L
    return listings.mapNotNull { listing ->
        val (start, end) = times(listing)
        if (start == null || end == null || end <= start || end <= windowStart || start >= windowEnd) null
        else ProgramSlot(start, end, decode(listing.title.orEmpty()))
    }.sortedBy { it.start }
}
