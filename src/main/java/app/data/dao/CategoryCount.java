/*
 * Immutable pair of a category id and a count; equality and hashing use both fields, and a null id
 * is handled in each.
 */
package app.data.dao;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCount {

    public final String categoryId;

    public final int count;

    public CategoryCount(String str, int i) {
        this.categoryId = str;
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryCount)) {
            return false;
        }
        CategoryCount categoryCount = (CategoryCount) obj;
        return Intrinsics.areEqual(this.categoryId, categoryCount.categoryId) && this.count == categoryCount.count;
    }

    @Override
    public final int hashCode() {
        String str = this.categoryId;
        // A null id contributes 0, so a null id with count 5 hashes to 0 * 31 + 5 = 5; a non-null
        // id gives id.hashCode() * 31 + count.
        return Integer.hashCode(this.count) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CategoryCount(categoryId=" + this.categoryId + ", cnt=" + this.count + ")";
    }

}
