/*
 * Holds one panel row's title view and its adapter, and sets up the row's focus scaling once when
 * the holder is created.
 */
package app.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.FocusHelper;

import com.synolix.nnland.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one row of the panel list.
 */
public final class PanelViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final PanelAdapter adapter;

    public PanelViewHolder(PanelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View nameViewFindViewById = view.findViewById(R.id.title);
        // Throws if the row layout has no view with id title.
        Intrinsics.checkNotNullExpressionValue(nameViewFindViewById, "findViewById(...)");
        this.nameView = (TextView) nameViewFindViewById;

        // Set once per holder rather than on each bind, so reusing the row does not apply it
        // again.
        FocusHelper.applyFocusScale(view, 1.06f, 0.0f);
    }
}
