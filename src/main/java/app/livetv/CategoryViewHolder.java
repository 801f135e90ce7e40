/*
 * Holds a category row's binding and hands its root to RecyclerView as the item view, so
 * CategoryAdapter can reach the name view.
 */
package app.livetv;

import androidx.recyclerview.widget.RecyclerView;

import layouts.CategoryItemBinding;

import android.widget.TextView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
