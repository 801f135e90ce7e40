/*
 * Holds typed references to the views of R.layout.activity_content_update. inflate creates the
 * layout and passes it to bind. bind looks up each required child by ID and wraps the three row
 * views in StatusRowBinding before building the object, so a returned binding has every field set.
 * If a child is missing, bind stops at the first one and throws a NullPointerException naming its
 * resource.
 */
package com.synolix.nnland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.StatusRowBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_content_update, written as the binding generator would. */
public final class ActivityContentUpdateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final StatusRowBinding epgRow;
    public final TextView error;
    public final FrameLayout errorPanel;
    public final StatusRowBinding liveRow;
    public final TextView percent;
    public final CircularProgressIndicator progress;
    public final StatusRowBinding vodRow;

    private ActivityContentUpdateBinding(ConstraintLayout root, StatusRowBinding epgRow, TextView error, FrameLayout errorPanel, StatusRowBinding liveRow, TextView percent, CircularProgressIndicator progress, StatusRowBinding vodRow) {
        this.root = root;
        this.epgRow = epgRow;
        this.error = error;
        this.errorPanel = errorPanel;
        this.liveRow = liveRow;
        this.percent = percent;
        this.progress = progress;
        this.vodRow = vodRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    public static ActivityContentUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContentUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs; with
        // true it would return the parent instead. The view is therefore added by hand, and
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_content_update, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityContentUpdateBinding bind(View rootView) {
        // id always holds the ID last looked up, so the message after the labeled block names the
        // child that was missing.
        int id = 0;
        missingId: {
            id = R.id.epg_row;
            View epgRowView = ViewBindings.findChildViewById(rootView, id);
            if (epgRowView == null) break missingId;
            // The row view is handed to StatusRowBinding.bind, which binds that row's own
            // children.
            StatusRowBinding epgRow = StatusRowBinding.bind(epgRowView);
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) break missingId;
            id = R.id.error_panel;
            FrameLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
            if (errorPanel == null) break missingId;
            id = R.id.live_row;
            View liveRowView = ViewBindings.findChildViewById(rootView, id);
            if (liveRowView == null) break missingId;
            StatusRowBinding liveRow = StatusRowBinding.bind(liveRowView);
            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) break missingId;
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.vod_row;
            View vodRowView = ViewBindings.findChildViewById(rootView, id);
            if (vodRowView == null) break missingId;
            StatusRowBinding vodRow = StatusRowBinding.bind(vodRowView);
            // The root must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            return new ActivityContentUpdateBinding((ConstraintLayout) rootView, epgRow, error, errorPanel, liveRow, percent, progress, vodRow);
        }
        // This is reached only through a break, that is, when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
