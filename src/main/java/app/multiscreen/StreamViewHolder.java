/*
 * RecyclerView holder for a stream row, keeping the whole HistoryBinding so binding can reach the
 * name and icon views.
 */
package app.multiscreen;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryBinding;

public final class StreamViewHolder extends RecyclerView.ViewHolder {
    public final HistoryBinding binding;

    public StreamViewHolder(HistoryBinding historyBinding) {
        super(historyBinding.root);
        this.binding = historyBinding;
    }
}
