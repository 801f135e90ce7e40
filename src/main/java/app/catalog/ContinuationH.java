/*
 * Continuation for CategoryFilter.filterCategories, with fields for a lock, the filter, a token
 * set, a label and a result between suspensions.
 */
package app.catalog;

import java.util.HashSet;

import r3.c_2;

public final class ContinuationH extends c_2 {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public Object lock;
    public CategoryFilter owner;
    public HashSet tokens;
    public String label;
    public Object result;

    public ContinuationH(CategoryFilter categoryFilter, c_2 continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // On resume, nulls are passed for the three real arguments; only this continuation is
        // supplied.
        this.stateBits |= 0x80000000;
        return this.parent.filterCategories(null, null, null, this);
    }
}
