/*
 * Turns a switch flip into an update of the owning ItemAdapter's key set, then a report to that
 * adapter's owner. ItemAdapter creates one listener per bound row, with that row's key and a mode:
 * 0 for its type-0 rows and 1 for its type-4 rows. On each change the listener edits the adapter's
 * state set, then calls d on the owner with the key and the new checked state.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

import z3.i;

import app.catchup.ResultFunction;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0 takes the mode-1 path.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final String itemKey;

    public CheckedChangeListener(RecyclerView.Adapter adapter, String itemKey, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.itemKey = itemKey;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mode 0 keeps the unchecked keys in the adapter's set, mode 1 keeps the checked ones.
        switch (this.mode) {
            case 0:
                i.e(compoundButton, "<unused var>");
                ItemAdapter hiddenToggleAdapter = (ItemAdapter) this.adapter;
                String key = this.itemKey;
                // The set is the adapter's own state object, so the change outlasts the row; e.g.
                // unchecking key "news" in mode 0 adds "news", and the next bind shows that switch
                // off.
                Set visibleKeys = (LinkedHashSet) hiddenToggleAdapter.state;
                if (isChecked) {
                    visibleKeys.remove(key);
                } else {
                    visibleKeys.add(key);
                }
                ((ResultFunction) hiddenToggleAdapter.owner).d(key, isChecked);
                return;
            default:
                i.e(compoundButton, "<unused var>");
                ItemAdapter parentalToggleAdapter = (ItemAdapter) this.adapter;
                String allowedKey = this.itemKey;
                Set allowedKeys = (LinkedHashSet) parentalToggleAdapter.state;
                if (isChecked) {
                    allowedKeys.add(allowedKey);
                } else {
                    allowedKeys.remove(allowedKey);
                }
                ((ResultFunction) parentalToggleAdapter.owner).d(allowedKey, isChecked);
                return;
        }
    }
}
