/*
 * Turns a tap on one of the home screen's shortcut views into an action chosen by the index fixed
 * at construction, with activity as the source of every launch. Indexes 0 to 3 start the search,
 * reminders, past reminders and messages screens, 4 hands a new CategoriesCoroutine to B_2.n, and
 * every other value opens ContentItem's dialog.
 */
package app.backdrops;

import P4.B_2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.V_2;

import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.messaging.MessagesActivity;
import com.synolix.nnland.ui.reminder.RemindersActivity;
import com.synolix.nnland.ui.search.SearchActivity;

import common.ContentItem;

public final class CategoriesClickListener implements View.OnClickListener {
    public final int index;
    public final CategoriesActivity activity;

    public CategoriesClickListener(CategoriesActivity categoriesActivity, int index) {
        this.index = index;
        this.activity = categoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, RemindersActivity.class));
                return;
            case 2:
                // Opens the same screen as index 1; only the boolean show_past extra set to true
                // tells the two apart.
                this.activity.startActivity(new Intent(this.activity, RemindersActivity.class).putExtra("show_past", true));
                return;
            case 3:
                this.activity.startActivity(new Intent(this.activity, MessagesActivity.class));
                return;
            case 4:
                B_2.n(V_2.e(this.activity), null, new CategoriesCoroutine(this.activity, null), 3);
                return;
            default:
                // Reached for index 5 and also for any negative or larger index.
                ContentItem.showDialog(this.activity, V_2.e(this.activity), this.activity.getSettingsStore());
                return;
        }
    }
}
