/*
 * Tells the panel list's diff whether two rows show the same panel, by panel id, and whether a
 * row's content changed, by comparing whole PanelItem values.
 */
package app.auth;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PanelDiffCallback extends DiffUtil.ItemCallback {
    
    public static final PanelDiffCallback INSTANCE = new PanelDiffCallback();
    
    public PanelDiffCallback() {
        super();
    }
    
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(((PanelItem) oldItem).panel.getId(), ((PanelItem) newItem).panel.getId());
    }
    
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The selected flag is part of equality, so a change of selection alone counts as changed
        // content and the row is bound again.
        return ((PanelItem) oldItem).equals((PanelItem) newItem);
    }
}
