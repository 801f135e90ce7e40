package app.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.ClipSource;

/**
 * A guide category chip (app.ui.adapters.ItemAdapter type 2): binding is the item_category row,
 * category (also read as item) the chip bound last, callback the guide's chip listener.
 */
public final class InvokeHolder extends RecyclerView.ViewHolder {
    public final ClipSource binding;
    public final GuideListener callback;
    public GuideCategory category;
    public GuideCategory item;

    public InvokeHolder(ClipSource binding, GuideListener callback) {
        super((View) binding.contentUri);
        this.binding = binding;
        this.callback = callback;
        itemView.setOnClickListener(v -> {
            item = category;
            new app.ui.callbacks.ClickHandler(10, this).onClick(v);
        });
    }
}
