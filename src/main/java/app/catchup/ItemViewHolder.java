/*
 * Wraps one HistoryBinding as a RecyclerView row holder, passing its root view to the base class
 * and keeping the binding so the row's views can be reached without lookups.
 */
package app.catchup;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final HistoryBinding binding;

    public ItemViewHolder(HistoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
