package app.catalog;

import X4.a_2;
import r3.c_2;

public final class ContinuationB extends c_2 {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public CategoryFilter owner;
    public a_2 lock;
    public CategoryFilter result;

    public ContinuationB(CategoryFilter categoryFilter, c_2 continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // Records the resume result and sets the top bit of stateBits, then re-enters
        // getLiveHiddenIds with this object.
        this.stateBits |= 0x80000000;
        return this.parent.getLiveHiddenIds(this);
    }
}
