package app.parental;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.LiveCategoryDao;

/** A category row with its lock switch (app.ui.adapters.ItemAdapter type 4, the parental screen). */
public final class SwitchHolder extends RecyclerView.ViewHolder {
    public final LiveCategoryDao binding;

    public SwitchHolder(LiveCategoryDao binding) {
        super(binding.root);
        this.binding = binding;
    }
}
