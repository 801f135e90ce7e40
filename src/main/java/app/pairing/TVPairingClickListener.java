/*
 * Click handler for the TV pairing screen, where the action number picks the button's behaviour.
 */
package app.pairing;

import android.view.View;

import com.synolix.nnland.ui.pairing.TVPairingActivity;

public final class TVPairingClickListener implements View.OnClickListener {
    public final int action;
    public final TVPairingActivity activity;

    public TVPairingClickListener(TVPairingActivity tVPairingActivity, int i) {
        this.action = i;
        this.activity = tVPairingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so every action, whatever its number, closes the
        // screen.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
