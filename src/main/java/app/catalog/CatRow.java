/*
 * Immutable category row holding a string id, a display name, a numeric parent id and an adult
 * flag, with equality, hashing and text built from all four.
 */
package app.catalog;

import D.HashUtils;

public final class CatRow {
    public final String id;
    public final String name;
    public final int parentId;
    public final boolean isAdult;

    /**
     * Argument order differs from field order: the flag comes first and the parent id comes before
     * the name.
     */
    public CatRow(boolean isAdult, String id, int parentId, String name) {
        z3.Intrinsics.e(id, "id");
        z3.Intrinsics.e(name, "name");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.isAdult = isAdult;
    }

    /**
     * Rows are equal only when all four fields match, which keeps equality consistent with
     * hashCode mixing the same four fields.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatRow)) {
            return false;
        }
        CatRow catRow = (CatRow) obj;
        if (!z3.Intrinsics.a(this.id, catRow.id)) return false;
        if (!z3.Intrinsics.a(this.name, catRow.name)) return false;
        if (this.parentId != catRow.parentId) return false;
        return this.isAdult == catRow.isAdult;
    }

    public final int hashCode() {
        // Mixes the fields in declaration order with multiplier 31; the flag adds 1231 for true
        // and 1237 for false, the same values Boolean.hashCode uses.
        return (HashUtils.combineHash(this.id.hashCode() * 31, 31, this.name) + this.parentId) * 31 + (this.isAdult ? 1231 : 1237);
    }

    public final String toString() {
        return "CatRow(id=" + this.id + ", name=" + this.name + ", parentId=" + this.parentId + ", isAdult=" + this.isAdult + ")";
    }
}
