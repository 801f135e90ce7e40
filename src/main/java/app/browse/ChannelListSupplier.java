/*
 * Zero-argument function object that returns one of three view-model parts from the activity: its
 * store, its default factory or its default creation extras. A lazily created view model can call
 * three instances, one per part, to build itself on first use.
 */
package app.browse;

import com.synolix.nnland.ui.channellist.ChannelListActivity;

import app.functions.ValueProducer;

import app.lang.BaseLambda;

// Selects which of the activity's providers to call
public final class ChannelListSupplier extends BaseLambda implements ValueProducer {
    public final int mode;
    public final ChannelListActivity activity;

    public ChannelListSupplier(ChannelListActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives the store and mode 1 the factory; any other value, not only 2, falls
        // through to the creation extras.
        switch (this.mode) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
