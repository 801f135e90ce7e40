package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


/** Row with an enable/disable toggle for one list item. */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final LiveCategoryDao binding;

    /**
     * The binding's root must be a LinearLayout; it becomes the holder's item view.
     */
    public RowViewHolder(LiveCategoryDao binding) {
        super(binding.root);
        this.binding = binding;
    }
}
