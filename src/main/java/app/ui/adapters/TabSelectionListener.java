/*
 * Routes tab selection to one of three screens, chosen by the kind given at construction: 0 for
 * hidden categories, 1 for parental control, and any other value for reminders. On selection the
 * tab's tag is read and stored on the host activity. Then a load job is started, or the reminder
 * list is refreshed. The other two callbacks only pass the tab to i.e.
 */
package app.ui.adapters;

import A1.d_2;
import A1.g_2;

import P4.B_2;

import androidx.lifecycle.V_2;

import app.parental.LoadCategoriesJob;
import app.ui.common.ThemedActivity;

import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;
import com.synolix.nnland.ui.parental.ParentalControlActivity;
import com.synolix.nnland.ui.reminder.RemindersActivity;

import z3.i;

/** Reacts to tab selection in the hidden-categories, parental-control and reminders screens. */
public final class TabSelectionListener implements d_2 {
    /**
     * Kind also fixes which activity class host is cast to, so a kind that does not match the host
     * throws ClassCastException on the first selection.
     */
    public final int kind;
    public final ThemedActivity host;

    public TabSelectionListener(ThemedActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void a(g_2 tab) {
        switch (this.kind) {
            case 0:
                i.e(tab, "tab");
                Object tag = tab.a;
                // A tag that is not a String, including null, falls back to "live".
                String type = null;
                if (tag instanceof String) {
                    type = (String) tag;
                }
                if (type == null) {
                    type = "live";
                }
                HideCategoriesActivity hideCategoriesActivity = (HideCategoriesActivity) this.host;
                // The type is stored on the activity first; then a new HiddenCategoriesLoader for
                // that activity is passed to B_2.n, together with V_2.e of the activity.
                hideCategoriesActivity.categoryType = type;
                B_2.n(V_2.e(hideCategoriesActivity), null, new HiddenCategoriesLoader(hideCategoriesActivity, null), 3);
                return;
            case 1:
                i.e(tab, "tab");
                Object parentalTag = tab.a;
                String parentalType = null;
                if (parentalTag instanceof String) {
                    parentalType = (String) parentalTag;
                }
                if (parentalType == null) {
                    parentalType = "live";
                }
                ParentalControlActivity parentalControlActivity = (ParentalControlActivity) this.host;
                // Same flow as kind 0, using the parental activity's category field and a
                // LoadCategoriesJob.
                parentalControlActivity.category = parentalType;
                B_2.n(V_2.e(parentalControlActivity), null, new LoadCategoriesJob(parentalControlActivity, null), 3);
                return;
            default:
                i.e(tab, "tab");
                Object reminderTag = tab.a;
                Boolean showPastTag = null;
                // Only a Boolean tag counts; any other tag, or none, means false, e.g. a String
                // tag "past" still gives false.
                if (reminderTag instanceof Boolean) {
                    showPastTag = (Boolean) reminderTag;
                }
                boolean showPast = showPastTag != null ? showPastTag.booleanValue() : false;
                RemindersActivity remindersActivity = (RemindersActivity) this.host;
                // The flag is set first; then updateReminders receives the activity's existing
                // reminders list.
                remindersActivity.showPast = showPast;
                RemindersActivity.updateReminders(remindersActivity, remindersActivity.reminders);
                return;
        }
    }

    @Override
    public final void b(g_2 tab) {
        // For every kind, nothing happens beyond the i.e call.
        switch (this.kind) {
            case 0:
                i.e(tab, "tab");
                return;
            case 1:
                i.e(tab, "tab");
                return;
            default:
                i.e(tab, "tab");
                return;
        }
    }

    @Override
    public final void c(g_2 tab) {
        switch (this.kind) {
            case 0:
                i.e(tab, "tab");
                return;
            case 1:
                i.e(tab, "tab");
                return;
            default:
                i.e(tab, "tab");
                return;
        }
    }
}
