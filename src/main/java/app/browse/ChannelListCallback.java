/*
 * Handles a one-argument callback whose meaning depends on mode, using the two objects captured at
 * construction; every branch returns Kotlin's Unit. Modes 0 and 3 receive an Integer index from a
 * choice list and switch category only when the picked one differs from the current selection.
 * Mode 0 goes through a parental PIN check that ends in ActionCallback mode 0. Mode 5 and the
 * default branch turn a picked index into an EPG offset or a language value and pass the matching
 * coroutine object to P4.B_2.n. Modes 1, 2 and 4 delegate to their captured object.
 */
package app.browse;

import app.categories.CategoriesActivityHelper;
import app.livetv.PlayStreamState;
import app.parental.ParentalLockHelper;
import app.settings.EpgOffsetUpdater;
import app.settings.LanguageApplier;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListCallback implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ChannelListCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0: {
                // obj is the picked index into first, the category list shown in the dialog; a
                // null lookup result means nothing happens.
                CategoryUi cat = (CategoryUi) m3.k_2.E0((Integer) obj, (List) first);
                if (cat != null) {
                    String cid = cat.id;
                    if (cid != null) {
                        ChannelListActivity activity = (ChannelListActivity) second;
                        // Picking the category that is already selected does nothing, so no PIN
                        // prompt appears for it.
                        if (!cid.equals(((ChannelListState) ((S4.y_2) activity.getViewModel().uiState.d).c()).selectedCategoryId)) {
                            // Maps the channel kind's ordinal to the content-type string the PIN
                            // check receives; for example, ordinal 1 gives "vod". Any ordinal
                            // above 2 throws NoWhenBranchMatchedException.
                            int ordinal = activity.getViewModel().channelKind.ordinal();
                            String contentType;
                            switch (ordinal) {
                                case 0:
                                    contentType = "live";
                                    break;
                                case 1:
                                    contentType = "vod";
                                    break;
                                case 2:
                                    contentType = "series";
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // The selection itself is deferred to ActionCallback mode 0, which
                            // receives this same activity and id.
                            ParentalLockHelper.launchPinCheck(activity, activity.getPrefs(), androidx.lifecycle.V_2.e(activity), contentType, cid, new ActionCallback(activity, cid, 0));
                        }
                    }
                }
                return unit;
            }
            case 1:
                // The categories state is handled only when the argument's b field equals 11;
                // other values are ignored.
                if (((E1.a_2) obj).b == 11) {
                    CategoriesActivityHelper.handleState((CategoriesActivity) first, (E1.e_2) second);
                }
                return unit;
            case 2:
                ((Q4.d_2) first).f.removeCallbacks((com.google.common.util.concurrent.z_2) second);
                return unit;
            case 3: {
                int index = (Integer) obj;
                LiveCategory category = (LiveCategory) m3.k_2.E0(index, (List) first);
                if (category != null) {
                    PlayStreamEpgActivity activity = (PlayStreamEpgActivity) second;
                    String selectedId = activity.getViewModel().getUiState().getValue().selectedCategoryId;
                    String categoryId = category.categoryId;
                    // Unlike mode 0, this branch has no PIN check; a different category is
                    // selected directly, with 0 as the first argument.
                    if (!Intrinsics.areEqual(categoryId, selectedId)) {
                        activity.getViewModel().selectCategory(0, categoryId);
                    }
                }
                return unit;
            }
            case 4:
                ((X4.d_2) first).f(null);
                return unit;
            case 5: {
                int index = (Integer) obj;
                // The index picks a boxed number from first; for example, index 2 of [10, 20, 30]
                // gives choice 30. An index outside the list throws.
                int choice = ((Number) ((ArrayList) first).get(index)).intValue();
                SettingsActivity activity = (SettingsActivity) second;
                P4.B_2.n(androidx.lifecycle.V_2.e(activity), null, new EpgOffsetUpdater(choice, activity, null), 3);
                return unit;
            }
            default: {
                int index = (Integer) obj;
                // Here first is the activity and second is the value array, the reverse of mode
                // 5's order.
                String value = ((String[]) second)[index];
                SettingsActivity activity = (SettingsActivity) first;
                P4.B_2.n(androidx.lifecycle.V_2.e(activity), null, new LanguageApplier(activity, value, null), 3);
                return unit;
            }
        }
    }
}
