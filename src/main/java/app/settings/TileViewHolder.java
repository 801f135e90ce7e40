/*
 * ViewHolder for one dashboard tile whose root view is the binding's LinearLayout. The constructor
 * attaches a ClickHandler to the root and applies FocusHelper's focus scaling to it. The tile
 * field starts as null and is not final.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.FocusHelper;
import app.settings.LiveStreamDao;
import app.ui.callbacks.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the view for one menu item row in the dashboard grid.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {

    public SettingsTile tile;
    public final LiveStreamDao binding;
    public final P4.g0_2 onClick;

    public TileViewHolder(LiveStreamDao binding, P4.g0_2 onClick) {
        super((LinearLayout) binding.source);
        // A null onClick makes checkNotNullParameter throw at once, before the callback is stored
        // or the listeners are attached.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        LinearLayout root = (LinearLayout) binding.source;
        this.binding = binding;
        this.onClick = onClick;
        root.setOnClickListener(new ClickHandler(22, this));
        View cachedDescription = root;
        FocusHelper.applyFocusScale(cachedDescription, 1.08f, 8.0f);
    }
}
