package databinding;

import android.view.View;

/**
 * The multi-screen binding's layout-overlay views under the names the multi-screen click handler
 * (app.multiscreen.MultiScreenClickListener) reads: the overlay panel and the button of each
 * layout mode (one-plus-three = left, 2x2 grid = right, two-equal = top).
 */
public abstract class FavoritesBinding {
    public final View layoutPanel;
    public final View onePlusThreeButton;
    public final View grid2x2Button;
    public final View twoEqualButton;

    protected FavoritesBinding(View layoutPanel, View onePlusThreeButton, View grid2x2Button, View twoEqualButton) {
        this.layoutPanel = layoutPanel;
        this.onePlusThreeButton = onePlusThreeButton;
        this.grid2x2Button = grid2x2Button;
        this.twoEqualButton = twoEqualButton;
    }
}
