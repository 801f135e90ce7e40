/*
 * Dispatches a view click to one of four actions chosen by kind, with source, payload and extra
 * cast to the types that action needs. Kind 0 dismisses a dialog and hands a SupportItem to a
 * support-action handler. Kind 1 forwards a category tap to the adapter's callback. Kind 2
 * dismisses an accent dialog, then saves and applies a new accent. Any other kind hands the
 * settings dialog, activity and extra to a SaveStreamTypeAndDismiss started through B_2.n. A wrong
 * mix of kind and argument types fails with ClassCastException at click time.
 */
package app.ui.common;

import P4.B_2;

import android.content.Context;
import app.catalog.AccentPrefs;
import app.multiscreen.CategoryAdapter;
import app.multiscreen.CategoryCallback;
import app.multiscreen.LabelViewHolder;
import app.settings.OnSupportActionSelected;
import app.settings.SaveStreamTypeAndDismiss;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.V_2;

import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.ui.settings.SettingsActivity;

import h.i;

import z3.t_2;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object source;
    public final Object payload;
    public final Object extra;

    /**
     * Kind comes last among the arguments, and each caller must pass objects that match the branch
     * that kind selects.
     */
    public ActionClickListener(Object source, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        String s1;
        switch (this.kind) {
            case 0:
                i appDialog = (i) this.source;
                appDialog.dismiss();
                OnSupportActionSelected repo = (OnSupportActionSelected) this.payload;
                SupportItem item = (SupportItem) this.extra;
                repo.invoke(item);

                break;
            case 1:
                CategoryAdapter adapter = (CategoryAdapter) this.source;
                CategoryCallback callback = adapter.callback;
                LiveCategory category = (LiveCategory) this.payload;
                
                LabelViewHolder holder = (LabelViewHolder) this.extra;
                // The position is read at click time rather than bind time, so it matches the
                // adapter's current contents. RecyclerView reports NO_POSITION (-1) for a holder
                // that is no longer bound.
                Integer position = holder.getBindingAdapterPosition();
                
                callback.onCategoryClick(category, position);
                break;
            case 2:
                AlertDialog dialog = (AlertDialog) this.source;
                dialog.dismiss();
                
                SettingsActivity activity = (SettingsActivity) this.payload;
                activity.getClass();
                
                String currentAccent = AccentPrefs.getAccent(activity);
                s1 = (String) this.extra;
                
                // Picking the accent already in use skips both the write and the restart.
                if (!s1.equals(currentAccent)) {
                    // apply() writes in the background, and the
                    // value is already visible to readers in this process.
                    activity.getApplicationContext().getSharedPreferences("goplay_ui", Context.MODE_PRIVATE).edit().putString("accent", s1).apply();
                    // Recreating rebuilds the screen so the newly saved accent can take effect.
                    activity.recreate();
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.source;
                B_2.n(V_2.e(settingsActivity), null, new SaveStreamTypeAndDismiss(
                    (AlertDialog) this.payload, settingsActivity, this.extra, null), 3);
                break;
        }
    }

}
