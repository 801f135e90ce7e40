/*
 * Global-layout listener that does its sizing once. As soon as the RecyclerView reports a positive
 * height, it unregisters itself, computes a tile height and pushes it into the ItemAdapter. It
 * rebinds the list only when that height differs from the current one.
 */
package app.settings;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.ui.settings.SettingsActivity;

/**
 * Once the RecyclerView has a height, sets the adapter's tile height so that
 * {@code spanCount} rows with 14dp gaps fill the view (at least 56dp per tile).
 */
public final class GridHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RecyclerView recyclerView;
    public final SettingsActivity activity;
    public final int spanCount;

    public GridHeightListener(RecyclerView recyclerView, SettingsActivity activity, int spanCount) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView.getHeight() > 0) {
            // Unregistering first means later layout passes do not recompute, so a later change in
            // the view's height is not picked up.
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            int rowSpacing = activity.dpToPx(14);
            int availableH = recyclerView.getHeight();
            // Example: a height of 600px with spanCount 3 and 28px spacing gives (600 - 2*28) / 3
            // = 181px per tile. Integer division drops any remainder. A spanCount of 0 would throw
            // here.
            int tileH = (availableH - (spanCount - 1) * rowSpacing) / spanCount;

            int minHeight = activity.dpToPx(56);
            if (tileH < minHeight) tileH = minHeight;

            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            ItemAdapter itemAdapter = adapter instanceof ItemAdapter ? (ItemAdapter) adapter : null;
            // Returns without a full rebind when the adapter is not an ItemAdapter or the computed
            // height is unchanged.
            if (itemAdapter == null || tileH <= 0 || tileH == itemAdapter.itemHeight) return;
            itemAdapter.itemHeight = tileH;
            itemAdapter.notifyDataSetChanged();
        }
    }
}
