package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMessageBinding;

/** Row of the messages list (ItemAdapter type 3). */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ItemMessageBinding binding;

    public MessageViewHolder(ItemMessageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
