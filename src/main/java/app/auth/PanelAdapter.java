/*
 * Shows panels as a selectable RecyclerView list whose rows are PanelItem values, which
 * PanelDiffCallback compares whenever a new list is submitted. Each bound row shows its panel's
 * name, marks itself as selected or not, and passes its panel to onPanelClick when clicked.
 */
package app.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.R;
import com.synolix.nnland.domain.model.Panel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the panel selection list.
 */
public final class PanelAdapter extends ListAdapter {
    public final Function1<Panel, ?> onPanelClick;

    public PanelAdapter(Function1<Panel, ?> onPanelClick) {
        super(PanelDiffCallback.INSTANCE);
        this.onPanelClick = onPanelClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_tv_panel, parent, false);
        Intrinsics.checkNotNull(view);
        return new PanelViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PanelViewHolder holder = (PanelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PanelItem it = (PanelItem) item;
        TextView nameView = holder.nameView;
        String name = it.panel.getName();
        nameView.setText(name);
        // The selected flag is set on every bind, so a recycled row never keeps an earlier row's
        // selection.
        holder.itemView.setSelected(it.selected);
        // The listener is replaced on every bind, so a recycled row reports the panel it now
        // shows.
        holder.itemView.setOnClickListener(v -> holder.adapter.onPanelClick.invoke(it.panel));
    }
}
