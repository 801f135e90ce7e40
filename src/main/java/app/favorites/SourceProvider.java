/*
 * Supplies one view-model lookup from the activity, chosen by kind. Kind 0 returns the default
 * factory, kind 1 the view-model store, and any other kind the default creation extras.
 */
package app.favorites;

import com.synolix.nnland.ui.favorites.FavoritesActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SourceProvider extends Lambda implements Function0 {

    public final int kind;

    public final FavoritesActivity activity;

    public SourceProvider(FavoritesActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke() {
        switch(kind) {
            case 0: return activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();

            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
