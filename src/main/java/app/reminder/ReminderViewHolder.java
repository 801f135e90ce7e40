/*
 * Keeps a reminder row's view binding, whose root view becomes the holder's itemView.
 */
package app.reminder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryBinding;

/** Holder of a reminder row (item_reminder). */
public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final HistoryBinding binding;

    public ReminderViewHolder(HistoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
