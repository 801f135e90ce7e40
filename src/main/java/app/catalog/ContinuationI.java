/*
 * Continuation for CategoryFilter.getVisibleLiveCategories; on resume it stores the value, sets
 * the sign bit of stateBits and calls that method again with itself.
 */
package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI extends ContinuationImpl {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public Object result;

    public ContinuationI(CategoryFilter categoryFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= 0x80000000;
        return this.parent.getVisibleLiveCategories(this);
    }
}
