/*
 * Pairs a stored series row with its normalized title, computed once so later matching need not
 * recompute it. Equality, hashing and the text form all cover both fields.
 */
package app.catalog;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

public final class SeriesEntry {
    public final SeriesItem row;
    public final String normalizedName;

    public SeriesEntry(SeriesItem row, String norm) {
        this.row = row;
        this.normalizedName = norm;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesEntry)) return false;
        SeriesEntry o = (SeriesEntry) other;
        if (!z3.i.a(row, o.row)) return false;
        if (!z3.i.a(normalizedName, o.normalizedName)) return false;
        return true;
    }

    public final int hashCode() {
        // Both fields must be non-null, because the hash dereferences each of them.
        return normalizedName.hashCode() + (row.hashCode() * 31);
    }

    public final String toString() {
        return "SeriesEntry(row=" + row + ", " + "norm=" + normalizedName + ")";
    }
}
