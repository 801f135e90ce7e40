/*
 * Wraps the HistoryBinding of one ContentAdapter kind 0 channel row, with its root as item view.
 */
package app.catchup;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryBinding;

/** Bir kanal satırının görünüm tutucusu. */
public final class StreamViewHolder extends RecyclerView.ViewHolder {

    public final HistoryBinding binding;

    public StreamViewHolder(HistoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
