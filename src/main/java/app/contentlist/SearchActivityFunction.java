/*
 * Zero-argument function that fetches one of SearchActivity's ViewModel providers on demand: 0
 * gives the default factory, 1 the ViewModelStore, and any other value the default creation
 * extras.
 */
package app.contentlist;

import com.synolix.nnland.ui.search.SearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityFunction extends Lambda implements Function0 {
    // Selects which activity getter this function forwards to.
    public final int variant;
    public final SearchActivity receiver;

    public SearchActivityFunction(SearchActivity searchActivity, int variant) {
        super(0);
        this.variant = variant;
        this.receiver = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached: every invoke calls the activity getter again and returns its current
        // value.
        switch (this.variant) {
            case 0:
                return this.receiver.getDefaultViewModelProviderFactory();
            case 1:
                return this.receiver.getViewModelStore();
            default:
                return this.receiver.getDefaultViewModelCreationExtras();
        }
    }
}
