/*
 * One listener class serves several buttons of the multi-screen activity, with type choosing the
 * action. Types 0, 2 and 3 set a layout mode and then apply it. Type 4 reapplies the current mode.
 * Type 1 shows the layout panel and posts work for the button that matches the active mode. Every
 * other type finishes the activity. When the mode changes, setLayoutMode runs before applyLayout,
 * so the new mode is the one applied.
 */
package app.multiscreen;

import android.view.View;
import android.widget.ImageButton;

import app.ui.callbacks.RunnableAction;

import com.synolix.nnland.ui.multi.MultiScreenActivity;

import kotlin.NoWhenBranchMatchedException;

import databinding.FavoritesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MultiScreenClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction; any value outside 0 to 4 closes the activity.
     */
    public final int type;
    public final MultiScreenActivity activity;

    public MultiScreenClickListener(MultiScreenActivity multiScreenActivity, int i) {
        this.type = i;
        this.activity = multiScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageButton imageButton;
        switch (this.type) {
            case 0:
                MultiScreenActivity multiScreenActivity = this.activity;
                multiScreenActivity.setLayoutMode(LayoutMode.TWO_EQUAL);
                multiScreenActivity.applyLayout();
                return;
            case 1:
                MultiScreenActivity multiScreenActivity2 = this.activity;
                FavoritesBinding favoritesBinding = multiScreenActivity2.binding;
                if (favoritesBinding == null) {
                    // Throws Kotlin's uninitialized-property error when binding has not been
                    // assigned yet; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                favoritesBinding.layoutPanel.setVisibility(View.VISIBLE);
                // The toolbar is hidden while the layout panel is showing.
                multiScreenActivity2.setToolbarVisible(false);
                // Chooses the button by enum position: 0 is GRID_2X2, 1 is TWO_EQUAL, 2 is
                // ONE_PLUS_THREE. Reordering LayoutMode changes which button is picked, and a
                // fourth constant would reach the NoWhenBranchMatchedException.
                int ordinal = multiScreenActivity2.layoutMode.ordinal();
                if (ordinal == 0) {
                    FavoritesBinding favoritesBinding2 = multiScreenActivity2.binding;
                    if (favoritesBinding2 != null) {
                        imageButton = (ImageButton) favoritesBinding2.grid2x2Button;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    FavoritesBinding favoritesBinding3 = multiScreenActivity2.binding;
                    if (favoritesBinding3 != null) {
                        imageButton = (ImageButton) favoritesBinding3.onePlusThreeButton;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FavoritesBinding favoritesBinding4 = multiScreenActivity2.binding;
                    if (favoritesBinding4 != null) {
                        imageButton = (ImageButton) favoritesBinding4.twoEqualButton;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Posted rather than run directly, so RunnableAction gets the button on a later
                // turn of the UI thread, after this click handler has returned.
                imageButton.post(new RunnableAction(9, imageButton));
                return;
            case 2:
                MultiScreenActivity multiScreenActivity3 = this.activity;
                multiScreenActivity3.setLayoutMode(LayoutMode.GRID_2X2);
                multiScreenActivity3.applyLayout();
                return;
            case 3:
                MultiScreenActivity multiScreenActivity4 = this.activity;
                multiScreenActivity4.setLayoutMode(LayoutMode.ONE_PLUS_THREE);
                multiScreenActivity4.applyLayout();
                return;
            case 4:
                MultiScreenActivity multiScreenActivity5 = this.activity;
                // Reapplies whatever mode is current without changing it.
                multiScreenActivity5.applyLayout();
                return;
            default:
                MultiScreenActivity multiScreenActivity6 = this.activity;
                // Any type not listed above closes the activity.
                multiScreenActivity6.finish();
                return;
        }
    }
}
