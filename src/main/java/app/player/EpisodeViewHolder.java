/*
 * Row holder that keeps the inflated EpisodeItemBinding and its owning EpisodeAdapter. Binding
 * code reaches the placeholder cover and selected id through the adapter.
 */
package app.player;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final EpisodeAdapter adapter;

    public final EpisodeItemBinding binding;

    public EpisodeViewHolder(final EpisodeAdapter adapter, final EpisodeItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
