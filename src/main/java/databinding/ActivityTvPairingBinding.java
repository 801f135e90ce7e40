/*
 * Binds the TV pairing layout. bind looks up the close button, code text, QR image, progress bar,
 * status text and action button in that order. It returns a binding of all six under a
 * LinearLayout root, or throws naming the first id it misses. The code text is exposed under two
 * field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_tv_pairing, written as the binding generator would. */
public final class ActivityTvPairingBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, unlike the public view fields.
     */
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final TextView codeText;
    /** The code view under the name the QR step (app.pairing.PairingQrCoroutine) uses. */
    public final TextView code;
    public final ImageView qrImage;
    public final ProgressBar progress;
    public final TextView statusText;
    public final Button actionButton;

    private ActivityTvPairingBinding(LinearLayout rootView, ImageButton closeButton, TextView codeText, ImageView qrImage, ProgressBar progress, TextView statusText, Button actionButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.codeText = codeText;
        // The same TextView object as codeText, so text set through either field shows in one
        // view.
        this.code = codeText;
        this.qrImage = qrImage;
        this.progress = progress;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTvPairingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTvPairingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but never attached by the inflater; a true
        // attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_tv_pairing, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup stops at the first gap: with both closeButton and qrImage absent, the exception names
     * closeButton and qrImage is never searched.
     */
    public static ActivityTvPairingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.codeText;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) break missingId;
            id = R.id.qrImage;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ActivityTvPairingBinding((LinearLayout) rootView, closeButton, codeText, qrImage, progress, statusText, actionButton);
        }
        // id still holds the last value written before the break, which is the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
