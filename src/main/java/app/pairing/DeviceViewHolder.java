/*
 * RecyclerView row holder that keeps the row's binding, whose root view becomes the holder's item
 * view.
 */
package app.pairing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.FavoriteDao;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteDao binding;

    public DeviceViewHolder(FavoriteDao binding) {
        // The binding's root must exist before the holder is built, since the superclass takes it
        // as the row's item view.
        super(binding.root);
        this.binding = binding;
    }
}
