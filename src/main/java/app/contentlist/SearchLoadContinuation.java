/*
 * Resumption state for the suspending ContentListViewModel.fetchAndFilterContent; it keeps that
 * method's saved locals, last result and progress label between suspensions, and re-enters the
 * method when resumed.
 */
package app.contentlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchLoadContinuation extends ContinuationImpl {
    public ContentListViewModel viewModel;
    public String lastQuery;
    public Object result;
    public int label;
    public final ContentListViewModel this$0;

    public SearchLoadContinuation(ContentListViewModel contentListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so fetchAndFilterContent reuses
        // this frame instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        ContentListViewModel contentListViewModel = this.this$0;
        return ContentListViewModel.fetchAndFilterContent(contentListViewModel, null, this);
    }
}
