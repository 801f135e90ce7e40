/*
 * Turns focus gained on a category row into a call to the adapter's callbacks, passing the row's
 * item and its position.
 */
package app.multiscreen;

import android.view.View;

import com.synolix.nnland.data.local.db.entities.LiveCategory;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final CategoryAdapter categoryAdapter;
    public final LiveCategory item;
    public final LabelViewHolder viewHolder;

    public CategoryFocusListener(CategoryAdapter categoryAdapter, LiveCategory liveCategory, LabelViewHolder labelViewHolder) {
        this.categoryAdapter = categoryAdapter;
        this.item = liveCategory;
        this.viewHolder = labelViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Only gaining focus reports anything. The position is read from the holder at that
        // moment, so it reflects the row's current place in the adapter.
        if (z) {
            this.categoryAdapter.callbacks.d(this.item, Integer.valueOf(this.viewHolder.getBindingAdapterPosition()));
        }
    }
}
