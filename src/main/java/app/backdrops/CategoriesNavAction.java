/*
 * Runs one home-screen navigation step picked by the index fixed at construction, and always
 * returns kotlin.Unit.INSTANCE. Indexes 0 to 2, 4, 9 and 10 start other screens of the app, 5
 * opens the system date settings, 6 to 8 switch the activity to the live, VOD or series category,
 * and 3 shows the same ContentItem dialog as CategoriesClickListener's default. Any other index
 * calls finishAffinity; FragmentBackCallback uses 11 for that.
 */
package app.backdrops;

import android.content.Intent;

import androidx.lifecycle.V_2;

import app.browse.Category;

import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.favorites.FavoritesActivity;
import com.synolix.nnland.ui.guide.GuideActivity;
import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;

import common.ContentItem;

public final class CategoriesNavAction implements y3.a_2 {
    public final int index;
    public final CategoriesActivity activity;

    public CategoriesNavAction(CategoriesActivity categoriesActivity, int index) {
        this.index = index;
        this.activity = categoriesActivity;
    }

    @Override
    public final Object a() {
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, MultiScreenActivity.class));
                return unit;
            case 1:
                this.activity.startActivity(new Intent(this.activity, CatchUpActivity.class));
                return unit;
            case 2:
                this.activity.startActivity(new Intent(this.activity, RadioActivity.class));
                return unit;
            case 3:
                ContentItem.showDialog(this.activity, V_2.e(this.activity), this.activity.getSettingsStore());
                return unit;
            case 4:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return unit;
            case 5:
                // The action string names a system screen, so no activity of the app is involved.
                // A Throwable from startActivity, such as ActivityNotFoundException on a device
                // without that screen, is caught and passed to D0.b_2.s instead of reaching the
                // caller.
                try {
                    this.activity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                } catch (Throwable th) {
                    D0.b_2.s(th);
                }
                return unit;
            case 6:
                this.activity.openCategory(Category.LIVE);
                return unit;
            case 7:
                this.activity.openCategory(Category.VOD);
                return unit;
            case 8:
                this.activity.openCategory(Category.SERIES);
                return unit;
            case 9:
                this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
                return unit;
            case 10:
                this.activity.startActivity(new Intent(this.activity, FavoritesActivity.class));
                return unit;
            default:
                // finishAffinity closes this activity and the ones below it in the same task that
                // share its affinity.
                this.activity.finishAffinity();
                return unit;
        }
    }
}
