/*
 * Binds the paired-devices layout: a back button, a progress bar, an empty-state text and the
 * devices list under a LinearLayout root. inflate builds the tree and defers to bind, which
 * resolves the four children in order and throws on the first missing one, naming its resource.
 */
package com.synolix.nnland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_paired_devices, written as the binding generator would. */
public final class ActivityPairedDevicesBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final ProgressBar progress;
    public final TextView emptyText;
    public final RecyclerView devicesList;

    private ActivityPairedDevicesBinding(LinearLayout rootView, ImageButton backButton, ProgressBar progress, TextView emptyText, RecyclerView devicesList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progress = progress;
        this.emptyText = emptyText;
        this.devicesList = devicesList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPairedDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPairedDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the view is added to parent here, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_paired_devices, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPairedDevicesBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a null result breaks out of the block with id still naming
        // that view, and the message below is built from it.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            id = R.id.devicesList;
            RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
            if (devicesList == null) break missingId;
            // The root is cast to LinearLayout, so bind on a root of another type fails here with
            // a ClassCastException.
            return new ActivityPairedDevicesBinding((LinearLayout) rootView, backButton, progress, emptyText, devicesList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
