/*
 * Pairs a panel with its selected flag as a value object, so the list diff can spot a change of
 * selection even when the panel is unchanged.
 */
package app.auth;

import com.synolix.nnland.domain.model.Panel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the panel list: a panel and whether it is selected.
 */
public final class PanelItem {
    public final Panel panel;
    public final boolean selected;

    public PanelItem(Panel panel, boolean selected) {
        this.panel = panel;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PanelItem)) return false;
        PanelItem other = (PanelItem) o;
        if (!Intrinsics.areEqual(panel, other.panel)) return false;
        if (selected != other.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; 1231 and 1237 are Boolean's hash values
        // for true and false.
        return panel.hashCode() * 31 +
            (selected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Item(panel=" +
            panel +
            ", selected=" +
            selected +
            ")";
    }
}
