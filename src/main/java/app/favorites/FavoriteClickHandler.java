/*
 * Turns a click on a favorites list item into a call on the activity: invoke casts the argument to
 * FavoriteItem, rejects null, hands it to the activity's openFavorite and returns Unit. Kind 0,
 * kind 1 and any other kind all take this same path.
 */
package app.favorites;

import app.browse.FavoriteItem;

import com.synolix.nnland.ui.favorites.FavoritesActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteClickHandler implements Function1 {

    /**
     * Picks the branch inside invoke; every branch does identical work, so changing this value
     * does not change behaviour.
     */
    public final int kind;

    public final FavoritesActivity activity;

    public FavoriteClickHandler(FavoritesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke(Object item) {
        switch(kind) {
            case 0: {
                FavoriteItem favorite = (FavoriteItem)item;

                Intrinsics.checkNotNullParameter(favorite, "it");
                activity.openFavorite(favorite);

                return Unit.INSTANCE;
            }
            case 1: {
                FavoriteItem favorite = (FavoriteItem)item;

                Intrinsics.checkNotNullParameter(favorite, "it");
                activity.openFavorite(favorite);

                return Unit.INSTANCE;
            }
            default: {
                FavoriteItem favorite = (FavoriteItem)item;

                Intrinsics.checkNotNullParameter(favorite, "it");
                activity.openFavorite(favorite);

                return Unit.INSTANCE;
            }
        }
    }
}
