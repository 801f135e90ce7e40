/*
 * A single function object whose body is chosen by the kind passed to its constructor. invoke
 * casts its argument to the type that kind expects and maps it to content entries with
 * ASCII-folded search text, browse rows, TMDB credit filters and title pairs, or small helpers
 * such as hex formatting and iterators. Passing an argument of another type throws
 * ClassCastException. Kinds 0 to 28 each have a branch; any other value falls through to the final
 * "tv" check.
 */
package app.functions;

import app.browse.FavoriteItem;
import app.browse.LiveItem;
import app.browse.SeriesItemRow;
import app.browse.VodItem;

import kotlin.sequences.Sequence;

import kotlinx.coroutines.CoroutineDispatcher;

import app.contentlist.LiveStreamEntry;
import app.contentlist.SeriesEntry;
import app.contentlist.VodEntry;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.local.db.entities.SeriesItem;
import com.synolix.nnland.data.local.db.entities.VodStream;
import com.synolix.nnland.data.remote.dto.TmdbPersonCredit;

import app.catalog.SeriesMatch;
import app.catalog.TurkishText;
import app.catalog.VodMatch;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import z3.Intrinsics;

public final class SwitchFunction implements y3.b_2 {
	@Override public final Object invoke(final Object _it) {
		// Kinds 27 and 16 share this body on the title fields; kind 19 runs it on the name fields.
		// Each passes the current value before the original one.
		if (this.kind == 27) {
			TmdbPersonCredit credit = (TmdbPersonCredit)_it;
			return N4.m_2.c0(m3.i.b0(new String[] {credit.getTitle(), credit.getOriginalTitle()}));
		}
		if (this.kind == 7) {
			CoroutineContext.Element element = (CoroutineContext.Element)_it;
			return (element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : null);
		}
		if (this.kind == 19) {
			TmdbPersonCredit credit = (TmdbPersonCredit)_it;
			return N4.m_2.c0(m3.i.b0(new String[] {credit.getName(), credit.getOriginalName()}));
		}
		if (this.kind == 6) {
			// Two lowercase hex digits, zero-padded: 10 gives "0a", and a negative byte prints as
			// unsigned, so (byte)-1 gives "ff".
			return String.format("%02x", Arrays.copyOf((new Object[] {((Byte)_it).byteValue()}), 1));
		}
		if (this.kind == 23) {
			return new SeriesItemRow(((SeriesEntry)_it).getRow(), null, 6);
		}
		if (this.kind == 22) {
			return new VodItem(((VodEntry)_it).getRow(), false);
		}
		if (this.kind == 12) {
			SeriesItem s = (SeriesItem)_it;
			// Search text: name followed by the optional cast, director and genre
			StringBuilder sb = new StringBuilder();
			sb.append(s.name);
			String e = s.cast;
			// Null fields are skipped with their separator: name "A", cast null, director "B",
			// genre "C" gives "A B C".
			if (e != null) {
				sb.append(' ');
				sb.append(e);
			}
			e = s.director;
			if (e != null) {
				sb.append(' ');
				sb.append(e);
			}
			e = s.genre;
			if (e != null) {
				sb.append(' ');
				sb.append(e);
			}
			String raw = sb.toString();
			// Both the combined text and the bare name are folded, so the entry carries one string
			// covering all fields and one for the name alone.
			return new SeriesEntry(s, TurkishText.foldToAscii(raw), TurkishText.foldToAscii(s.name));
		}
		if (this.kind == 11) {
			VodStream s = (VodStream)_it;
			return new VodEntry(s, TurkishText.foldToAscii(s.name));
		}
		if (this.kind == 24) {
			// Kinds 24 and 13 keep movie credits; kinds 18 and the fallback keep tv credits.
			return Intrinsics.areEqual(((TmdbPersonCredit)_it).getMediaType(), "movie");
		}
		if (this.kind == 18) {
			return Intrinsics.areEqual(((TmdbPersonCredit)_it).getMediaType(), "tv");
		}
		if (this.kind == 0) {
			// Runs the same CREATE TABLE as Migrations.MIGRATION_7_8 and returns Unit, as a
			// function that yields nothing.
			w0.c_2 db = (w0.c_2)_it;
			Intrinsics.checkNotNullParameter(db, "db");
			db.k("CREATE TABLE IF NOT EXISTS `series_latest_episode` (`seriesId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `episodeAddedAt` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `seriesLastModified` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
			return Unit.INSTANCE;
		}
		if (this.kind == 17) {
			// Kinds 17, 20 and 28 share this negated O4.i.z0 test.
			return O4.i.z0((String)_it) == false;
		}
		if (this.kind == 10) {
			LiveStream s = (LiveStream)_it;
			return new LiveStreamEntry(s, TurkishText.foldToAscii(s.name));
		}
		if (this.kind == 13) {
			return Intrinsics.areEqual(((TmdbPersonCredit)_it).getMediaType(), "movie");
		}
		if (this.kind == 16) {
			TmdbPersonCredit credit = (TmdbPersonCredit)_it;
			return N4.m_2.c0(m3.i.b0(new String[] {credit.getTitle(), credit.getOriginalTitle()}));
		}
		if (this.kind == 4) {
			return ((Iterable)_it).iterator();
		}
		if (this.kind == 14) {
			return new VodItem(((VodMatch)_it).getRow(), false);
		}
		if (this.kind == 21) {
			return new LiveItem(((LiveStreamEntry)_it).getRow(), false);
		}
		if (this.kind == 9) {
			// Only rejects a null item; otherwise it does nothing.
			FavoriteItem it = (FavoriteItem)_it;
			Intrinsics.checkNotNullParameter(it, "it");
			return Unit.INSTANCE;
		}
		if (this.kind == 15) {
			return new SeriesItemRow(((SeriesMatch)_it).getRow(), null, 6);
		}
		if (this.kind == 28) {
			return O4.i.z0((String)_it) == false;
		}
		if (this.kind == 20) {
			return O4.i.z0((String)_it) == false;
		}
		if (this.kind == 3) {
			return _it;
		}
		if (this.kind == 5) {
			return _it == null;
		}
		if (this.kind == 1) {
			Map.Entry it = (Map.Entry)_it;
			Intrinsics.checkNotNullParameter(it, "it");
			// An entry with key a and value 1 gives "a|1"; a null key or value prints as "null".
			return it.getKey() + "|" + it.getValue();
		}
		if (this.kind == 25) {
			return new VodItem(((VodMatch)_it).getRow(), false);
		}
		if (this.kind == 2) {
			return ((Sequence)_it).iterator();
		}
		if (this.kind == 8) {
			Integer it = ((LiveStream)_it).num;
			// A missing channel number maps to Integer.MAX_VALUE, so an ascending order by this
			// value puts unnumbered streams after every numbered one.
			return it != null ? it : Integer.MAX_VALUE;
		}
		if (this.kind == 26) {
			return new SeriesItemRow(((SeriesMatch)_it).getRow(), null, 6);
		}
		return Intrinsics.areEqual(((TmdbPersonCredit)_it).getMediaType(), "tv");
	}
	public SwitchFunction(final int n) {
		kind = n;
	}
	// Selects which function body invoke runs
	public final int kind;
}
