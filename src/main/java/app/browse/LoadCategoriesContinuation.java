/*
 * Suspension frame for ChannelListViewModel.updateItems. It holds the view model, a list and a
 * flag across a suspension point, and on resume it calls updateItems again with itself so that
 * call picks up where it stopped.
 */
package app.browse;

import java.util.List;

import app.continuations.ContinuationBase;

public final class LoadCategoriesContinuation extends ContinuationBase {
    public ChannelListViewModel L$0;
    public List L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChannelListViewModel this$0;

    public LoadCategoriesContinuation(ChannelListViewModel channelListViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = channelListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as being resumed, so updateItems continues from the
        // stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateItems(null, false, this);
    }
}
