/*
 * Builds live entries with their folded names and runs QueryMatchFilter with a folded query,
 * reading its result as a Boolean.
 */
package app.contentlist

import app.catalog.TurkishText
import com.synolix.nnland.data.local.db.entities.LiveStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** Search matching as the search screen runs it: folded query against folded entry text. */
class QueryMatchFilterTest {
    private fun live(name: String) = LiveStreamEntry(
        LiveStream(1, 1, name, "live", null, null, null, "10", null, 1, null, 3), TurkishText.foldToAscii(name)
    )

    private fun matches(query: String, entry: LiveStreamEntry) =
        QueryMatchFilter(TurkishText.foldToAscii(query), 0).invoke(entry) as Boolean

    @Test
    fun partOfAChannelNameMatchesWhateverItsCaseOrTurkishLetters() {
        val entry = live("TRT Çocuk HD")
        assertEquals(true, matches("çocuk", entry))
        assertEquals(true, matches("COCUK", entry))
        assertEquals(true, matches("trt ç", entry))
        // This fails because tv appears nowhere in the name, whatever the case or letters of the
        // query.
        assertEquals(false, matches("cocuk tv", entry))
    }

    @Test
    fun blankQueryMatchesEveryEntry() {
        assertEquals(true, matches("", live("Any")))
    }
}
