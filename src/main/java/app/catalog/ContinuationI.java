package app.catalog;

import r3.c_2;

public final class ContinuationI extends c_2 {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public Object result;

    public ContinuationI(CategoryFilter categoryFilter, c_2 continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // Records the resume result and sets the top bit, then re-enters getVisibleLiveCategories
        // with this object.
        this.stateBits |= 0x80000000;
        return this.parent.getVisibleLiveCategories(this);
    }
}
