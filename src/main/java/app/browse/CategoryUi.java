/*
 * An immutable value for one category row: a nullable id, a required name and an item count, with
 * equality over all three fields.
 */
package app.browse;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryUi {
    public final String id;
    public final String name;
    public final int count;

    public CategoryUi(String id, String name, int count) {
        // Only name is null-checked; id may be null, and equals and hashCode both allow for that.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.count = count;
    }

    /**
     * Returns a new instance rather than changing self, so under equals the copy differs from the
     * original whenever the count differs.
     */
    public static CategoryUi copyWithCount(CategoryUi self, int newCount) {
        return new CategoryUi(self.id, self.name, newCount);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryUi)) return false;
        CategoryUi other = (CategoryUi) o;
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.name, other.name)
                && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        int result = (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.count;
        return result;
    }

    @Override
    public final String toString() {
        return "CategoryUi(id=" + this.id + ", name=" + this.name + ", count=" + this.count + ")";
    }
}
