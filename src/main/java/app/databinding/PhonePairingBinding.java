package app.databinding;

import android.widget.EditText;
import androidx.viewbinding.ViewBinding;

/**
 * The phone pairing screen's view binding under the name its scan-result callback
 * (app.pairing.PhonePairingResultObserver) uses; ActivityPhonePairingBinding is this binding.
 */
public abstract class PhonePairingBinding implements ViewBinding {
    public final EditText codeInput;

    protected PhonePairingBinding(EditText codeInput) {
        this.codeInput = codeInput;
    }
}
