/*
 * Receives the phone pairing screen's activity results, with the action number choosing how the
 * result is read. Action 0 takes a QR scan result: it extracts a pairing code from the scanned
 * text, puts the code in the input field and submits it, or shows an error when no code can be
 * found. Any other action takes the camera permission answer: granted opens the scanner, and
 * denied shows an error.
 */
package app.pairing;

import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.pairing.PhonePairingActivity;

import app.databinding.PhonePairingBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhonePairingResultObserver implements ActivityResultCallback {
    public final int action;
    public final PhonePairingActivity activity;

    public PhonePairingResultObserver(PhonePairingActivity phonePairingActivity, int i) {
        this.action = i;
        this.activity = phonePairingActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0: {
                // Result of the QR scanner
                String contents = ((q2.s_2) obj).a;
                // A null or blank scan, such as a cancelled scan, is ignored without any message.
                if (contents != null && !StringsKt.isBlank(contents)) {
                    String code = PhonePairingActivity.extractCode(contents);
                    // The scan had content but no code could be extracted from it, so the user is
                    // told instead of getting a silent failure.
                    if (!StringsKt.isBlank(code)) {
                        PhonePairingBinding binding = this.activity.binding;
                        // The binding is set up later than construction; reading it before then
                        // throws an uninitialized-property exception.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.codeInput.setText(code);
                        this.activity.submitCode();
                    } else {
                        String string = this.activity.getString(R.string.tv_pair_scan_no_code);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        this.activity.showError(string);
                    }
                }
                return;
            }
            default: {
                // Result of the camera permission request
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    this.activity.launchScanner();
                } else {
                    String string = this.activity.getString(R.string.tv_pair_camera_denied);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this.activity.showError(string);
                }
                return;
            }
        }
    }
}
