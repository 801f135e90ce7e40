/*
 * Holds one episode row's binding and the adapter that created it. EpisodeAdapter's bind reads
 * that adapter's fallbackImage and progressByEpisodeId through this reference.
 */
package app.seriesdetail;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final EpisodeAdapter adapter;
    public final EpisodeItemBinding binding;

    public EpisodeViewHolder(EpisodeAdapter adapter, EpisodeItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
