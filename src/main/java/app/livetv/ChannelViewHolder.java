/*
 * Keeps a channel row's binding and the owning ChannelAdapter, which the bind step hands to the
 * row's click handler.
 */
package app.livetv;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChannelItemBinding;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelAdapter adapter;
    public final ChannelItemBinding binding;

    public ChannelViewHolder(ChannelAdapter adapter, ChannelItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
