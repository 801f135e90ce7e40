/*
 * Binds the phone-pairing layout: a status text, a code input, scan, paste and submit buttons and
 * a progress bar. The code input is not a field here; it goes to the constructor of the
 * superclass, app.databinding.PhonePairingBinding, and the other five views are public fields of
 * this class. inflate builds the view tree and calls bind, which resolves the six children in a
 * fixed order and throws on the first one missing.
 */
package com.synolix.nnland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_phone_pairing, written as the binding generator would. */
public final class ActivityPhonePairingBinding extends app.databinding.PhonePairingBinding {
    private final LinearLayout rootView;
    public final TextView statusText;
    public final Button scanButton;
    public final Button pasteButton;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * codeInput is handed to super before any field is assigned, because Java requires the super
     * call to come first.
     */
    private ActivityPhonePairingBinding(LinearLayout rootView, TextView statusText, EditText codeInput, Button scanButton, Button pasteButton, Button submitButton, ProgressBar progressBar) {
        super(codeInput);
        this.rootView = rootView;
        this.statusText = statusText;
        this.scanButton = scanButton;
        this.pasteButton = pasteButton;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPhonePairingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhonePairingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_pairing, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPhonePairingBinding bind(View rootView) {
        int id;
        // The lookup order is status text, code input, scan, paste, submit, then progress; if
        // several are absent, the exception names the earliest in this order.
        missingId: {
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) break missingId;
            id = R.id.scanButton;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) break missingId;
            id = R.id.pasteButton;
            Button pasteButton = ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) break missingId;
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            return new ActivityPhonePairingBinding((LinearLayout) rootView, statusText, codeInput, scanButton, pasteButton, submitButton, progressBar);
        }
        // The failure is reported as a NullPointerException carrying the resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
