/*
 * Runs one deferred action, picked by mode, on the two objects captured at construction. Every
 * mode returns Kotlin's Unit except mode 3, which returns the result of E1.b_2.e on a regex match.
 * Mode 0 receives a category id string and mode 2 receives a CategoryUi; the channel-list pickers
 * create both as the follow-up of a parental PIN check. Any other mode outside 0 to 3 opens a
 * share chooser from the backup screen.
 */
package app.browse;

import android.content.Intent;

import app.databinding.ChannelListBinding;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.settings.BackupActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;

public final class ActionCallback implements y3.a_2 {
    /**
     * Any value outside 0 to 3 takes the backup branch, so first and second must then be a
     * BackupActivity and an Intent.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public ActionCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                ((ChannelListActivity) first).getViewModel().selectCategory((String) second);
                return unit;
            case 1: {
                BrowseViewModel viewModel = ((ChannelListActivity) first).getViewModel();
                FavoriteItem item = (FavoriteItem) second;
                P4.B_2.n(androidx.lifecycle.V_2.g(viewModel), null, new FavoriteItemCoroutine(viewModel, item, null), 3);
                return unit;
            }
            case 2: {
                ChannelListActivity activity = (ChannelListActivity) first;
                BrowseViewModel viewModel = activity.getViewModel();
                CategoryUi cat = (CategoryUi) second;
                // The category is selected before the binding is checked, so a missing binding
                // throws after the selection has already been applied.
                viewModel.selectCategory(cat.id);
                ChannelListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.categoryTitle.setText(cat.name);
                return unit;
            }
            case 3: {
                O4.h_2 regex = (O4.h_2) first;
                String input = (String) second;
                Matcher matcher = regex.d.matcher(input);
                return E1.b_2.e(matcher, 0, input);
            }
            default: {
                BackupActivity activity = (BackupActivity) first;
                Intent intent = (Intent) second;
                // A failure to start the chooser goes to D0.b_2.s instead of propagating, so
                // finish() still runs.
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.backup_share)));
                } catch (Throwable t) {
                    D0.b_2.s(t);
                }
                activity.finish();
                return unit;
            }
        }
    }

}
