/*
 * Calls buildProgramSlots with START as the window start, a time reader that parses the listing
 * strings back into milliseconds, and a title decoder that maps one title to NOW, then checks
 * which slots remain.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import com.synolix.nnland.data.remote.dto.EpgListingDto;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

/** The guide keeps the programmes that overlap its 12-hour window, in start order, titles decoded. */
public class ProgramWindowTest {
    private static final long H = 3_600_000L;
    private static final long START = 1_700_000_000_000L;

    private static EpgListingDto listing(String id, String title, Long from, Long to) {
        // Here start and end are millisecond strings, which time() below reads back.
        return new EpgListingDto(id, title, null, from == null ? null : String.valueOf(from), to == null ? null : String.valueOf(to), null, null, 0);
    }

    private static Long time(String s) {
        return s == null ? null : Long.valueOf(s);
    }

    @Test
    public void keepsWhatOverlapsTheWindowInStartOrder() {
        List<EpgListingDto> listings = Arrays.asList(
                listing("late", "after the window", START + 12 * H, START + 13 * H),
                listing("b", "Tk9X", START + 2 * H, START + 3 * H),
                listing("old", "ended before", START - 2 * H, START),
                listing("a", "running", START - H / 2, START + H / 2),
                listing("x", "no end", START + H, null),
                listing("edge", "ends in window", START + 11 * H, START + 13 * H));
        List<ProgramSlot> slots = GuideModelsKt.buildProgramSlots(listings, START,
                l -> new Pair<>(time(l.getStart()), time(l.getEnd())),
                t -> t.equals("Tk9X") ? "NOW" : t);
        // late starts exactly at START + 12 h and old ends exactly at START, so listings that only
        // touch the window's edges are outside. x has no end and is dropped, while edge ends past
        // the window but starts inside it. That leaves a, b and edge, in start order.
        assertEquals(3, slots.size());
        assertEquals(new ProgramSlot(START - H / 2, START + H / 2, "running"), slots.get(0));
        assertEquals(new ProgramSlot(START + 2 * H, START + 3 * H, "NOW"), slots.get(1));
        assertEquals("ends in window", slots.get(2).getTitle());
    }
}
