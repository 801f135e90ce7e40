package app.catalog;

import java.util.HashSet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public Object lock;
    public CategoryFilter owner;
    public HashSet tokens;
    public String label;
    public Object result;

    public ContinuationH(CategoryFilter categoryFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= 0x80000000;
        // Re-enters filterCategories with null arguments, so on this path only the fields saved
        // here carry its inputs.
        return this.parent.filterCategories(null, null, null, this);
    }
}
