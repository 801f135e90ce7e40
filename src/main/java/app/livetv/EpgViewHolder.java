/*
 * Holds an EPG row's binding and the owning EpgAdapter, which the bind step uses for decoding and
 * the long-press listener.
 */
package app.livetv;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dao.EpgItemBinding;

public final class EpgViewHolder extends RecyclerView.ViewHolder {
    public final EpgAdapter adapter;
    public final EpgItemBinding binding;

    public EpgViewHolder(EpgAdapter adapter, EpgItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
