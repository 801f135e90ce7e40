/*
 * Supplies one of the activity's view-model pieces on each invoke, chosen by action: 0 gives its
 * ViewModelStore, 1 its default ViewModelProvider factory, and any other value its default
 * creation extras.
 */
package app.livetv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class ActivityLazyProvider extends Lambda implements Function0 {
    public final int action;
    public final PlayStreamEpgActivity activity;
    public ActivityLazyProvider(PlayStreamEpgActivity activity, int action) {
        // The arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                return activity.getViewModelStore();
            }
            case 1: {
                return activity.getDefaultViewModelProviderFactory();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
