/*
 * Holds the suspension state for LiveTvViewModel.loadFavoriteStreams. invokeSuspend stores the
 * resumed result, sets label's sign bit, and calls loadFavoriteStreams again with this object, so
 * savedArg, result and label carry the progress across suspensions.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayStreamViewModelContinuation extends ContinuationImpl {
    public Object savedArg;
    public Object result;
    public int label;
    public final LiveTvViewModel viewModel;

    public PlayStreamViewModelContinuation(LiveTvViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set with OR, so the step number kept in label's lower bits is left
        // unchanged.
        label |= 0x80000000;
        return viewModel.loadFavoriteStreams(this);
    }
}
