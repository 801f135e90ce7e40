package app.tasks;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.HistoryBinding;

/**
 * Row of the messages list (app.ui.adapters.ItemAdapter type 3). The binding is the item_message
 * row as ItemAdapter builds it: primary = root; secondary,
 * tertiary, quaternary = the three texts; extra = the unread marker.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final HistoryBinding binding;

    public MessageViewHolder(HistoryBinding binding) {
        super((LinearLayout) binding.primary);
        this.binding = binding;
    }
}
