/*
 * Suspension frame for ChannelListViewModel.loadLatestEpisodes. It keeps the view model, a string
 * and a flag while suspended, and on resume it calls loadLatestEpisodes again with itself to
 * continue from the saved label.
 */
package app.browse;

import app.continuations.ContinuationBase;

public final class LoadItemsContinuation extends ContinuationBase {
    public ChannelListViewModel L$0;
    public String L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChannelListViewModel this$0;

    public LoadItemsContinuation(ChannelListViewModel channelListViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = channelListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so that the saved label, not a fresh start, drives the
        // next step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLatestEpisodes(false, this);
    }
}
