/*
 * Kotlin continuation for CategoryFilter.getLiveHiddenIds, with fields that keep the filter, a
 * mutex and a result across a suspension.
 */
package app.catalog;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
    public final CategoryFilter parent;
    public Object value;
    public int stateBits;
    public CategoryFilter owner;
    public Mutex lock;
    public CategoryFilter result;

    public ContinuationB(CategoryFilter categoryFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.parent = categoryFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit is the Kotlin state-machine marker telling the re-entered method it
        // is resuming, not starting fresh.
        this.stateBits |= 0x80000000;
        return this.parent.getLiveHiddenIds(this);
    }
}
