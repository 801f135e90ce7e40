/*
 * Binds layout activity_speed_test: a back button, status text, a SpeedGaugeView, result and unit
 * texts, three included speed chips and a start button. bind resolves the views in that order. For
 * each chip it finds the included root by its include id, then binds that root with
 * SpeedChipBinding.bind, so the three chips share one layout and one field set. A missing
 * top-level view raises a NullPointerException naming its id. A chip missing one of its own views
 * raises the same kind of exception, but from SpeedChipBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.settings.SpeedGaugeView;
import databinding.SpeedChipBinding;

/** View binding of R.layout.activity_speed_test, written as the binding generator would. */
public final class SpeedTestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final TextView statusText;
    public final SpeedGaugeView gauge;
    public final TextView resultText;
    public final TextView unitText;
    /**
     * Each chip field is a nested binding rather than a view, so callers reach a chip's views as,
     * for example, chipDownload.valueView.
     */
    public final SpeedChipBinding chipPing;
    public final SpeedChipBinding chipDownload;
    public final SpeedChipBinding chipUpload;
    public final Button startButton;

    private SpeedTestBinding(LinearLayout rootView, ImageButton backButton, TextView statusText, SpeedGaugeView gauge, TextView resultText, TextView unitText, SpeedChipBinding chipPing, SpeedChipBinding chipDownload, SpeedChipBinding chipUpload, Button startButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.statusText = statusText;
        this.gauge = gauge;
        this.resultText = resultText;
        this.unitText = unitText;
        this.chipPing = chipPing;
        this.chipDownload = chipDownload;
        this.chipUpload = chipUpload;
        this.startButton = startButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpeedTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SpeedTestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            id = R.id.gauge;
            SpeedGaugeView gauge = ViewBindings.findChildViewById(rootView, id);
            if (gauge == null) break missingId;
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) break missingId;
            id = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) break missingId;
            id = R.id.chipPing;
            // Checked for null first, so that a missing include is reported under the chipPing id
            // rather than handed to SpeedChipBinding.bind.
            View chipPingView = ViewBindings.findChildViewById(rootView, id);
            if (chipPingView == null) break missingId;
            // If this chip lacks chipIcon, chipLabel or chipValue, the exception comes from
            // SpeedChipBinding.bind and leaves this method directly, bypassing the missingId
            // block.
            SpeedChipBinding chipPing = SpeedChipBinding.bind(chipPingView);
            id = R.id.chipDownload;
            View chipDownloadView = ViewBindings.findChildViewById(rootView, id);
            if (chipDownloadView == null) break missingId;
            SpeedChipBinding chipDownload = SpeedChipBinding.bind(chipDownloadView);
            id = R.id.chipUpload;
            View chipUploadView = ViewBindings.findChildViewById(rootView, id);
            if (chipUploadView == null) break missingId;
            // If a later lookup fails after the chips are bound, the finished chip bindings are
            // dropped, since the instance is built only at the end.
            SpeedChipBinding chipUpload = SpeedChipBinding.bind(chipUploadView);
            id = R.id.startButton;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) break missingId;
            return new SpeedTestBinding((LinearLayout) rootView, backButton, statusText, gauge, resultText, unitText, chipPing, chipDownload, chipUpload, startButton);
        }
        // Reached only through a break, with id set to the top-level view whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
