/*
 * Row holder that keeps the bound item_search views and the owning adapter, whose selectedIds and
 * listeners the bind step reads.
 */
package app.contentlist;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSearchBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultsAdapter adapter;
    public final ItemSearchBinding binding;

    public SearchViewHolder(SearchResultsAdapter adapter, ItemSearchBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
