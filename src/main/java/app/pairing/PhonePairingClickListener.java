/*
 * Click handler for the phone pairing screen, where one class serves several buttons and the
 * action number picks the behaviour.
 */
package app.pairing;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synolix.nnland.ui.pairing.PhonePairingActivity;

public final class PhonePairingClickListener implements View.OnClickListener {
    public final int action;
    public final PhonePairingActivity activity;

    public PhonePairingClickListener(PhonePairingActivity phonePairingActivity, int i) {
        this.action = i;
        this.activity = phonePairingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 closes the screen, and action 1 submits the typed code.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.submitCode();
                return;
            // Any other action opens the QR scanner when camera permission is already granted;
            // otherwise it asks for the permission, and the answer arrives in the result observer.
            default:
                // 0 is PackageManager.PERMISSION_GRANTED
                if (ActivityCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == 0) {
                    this.activity.launchScanner();
                } else {
                    this.activity.permissionLauncher.launch("android.permission.CAMERA");
                }
                return;
        }
    }
}
