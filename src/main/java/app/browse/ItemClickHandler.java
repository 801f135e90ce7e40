/*
 * Reacts to taps in the channel list, with mode choosing what the argument is: a category row, a
 * content item, or an item that gained selection. A category tap goes to the parental PIN check,
 * with ActionCallback mode 2 as its follow-up to select the category and set its title. A content
 * tap first passes a SaveCategoryCoroutine for the current category to P4.B_2.n, then opens the
 * screen that matches the item's concrete type. Any mode other than 0 and 1 forwards the item to
 * the activity's onItemSelected.
 */
package app.browse;

import android.content.Intent;

import app.parental.ParentalLockHelper;
import app.seriesdetail.SeriesDetailLauncher;
import com.synolix.nnland.data.local.db.entities.SeriesItem;
import com.synolix.nnland.data.local.db.entities.VodStream;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsStore;

public final class ItemClickHandler implements Function1 {
    public final int mode;
    public final ChannelListActivity activity;

    public ItemClickHandler(ChannelListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                CategoryUi cat = (CategoryUi) obj;

                Intrinsics.checkNotNullParameter(cat, "cat");
                // This is the same ordinal-to-content-type mapping used by the category picker in
                // ChannelListCallback; any ordinal above 2 throws.
                int ordinal = this.activity.getViewModel().channelKind.ordinal();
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
                ChannelListActivity value8 = this.activity;
                SettingsStore prefs = value8.getPrefs();
                androidx.lifecycle.LifecycleCoroutineScope e = androidx.lifecycle.V_2.e(value8);
                ActionCallback actionCallback = new ActionCallback(value8, cat, 2);
                String str = cat.id;
                ParentalLockHelper.launchPinCheck(value8, prefs, e, contentType, str, actionCallback);
                return unit;
            case 1:
                FavoriteItem item = (FavoriteItem) obj;

                Intrinsics.checkNotNullParameter(item, "item");
                BrowseViewModel viewModel = this.activity.getViewModel();
                // The selected category id is read once and used both for the save coroutine and
                // for choosing the player's category extra below.
                String str2 = ((ChannelListState) ((S4.y_2) viewModel.uiState.d).c()).selectedCategoryId;
                P4.B_2.n(androidx.lifecycle.V_2.e(this.activity), null, new SaveCategoryCoroutine(this.activity, str2, item, null), 3);
                String RECENT_KEY = "__recent__";
                boolean z = Intrinsics.areEqual(str2, RECENT_KEY);

                if (item instanceof LiveItem) {
                    String category = null;
                    // The player's category is chosen as follows: "__favorites__" is kept,
                    // "__recent__" is replaced by the stream's own categoryId, and any other id,
                    // null included, passes through unchanged. For example, "__recent__" with a
                    // stream in "12" opens the player with "12".
                    if (!Intrinsics.areEqual(str2, "__favorites__")) {
                        category = str2;
                        if (z) {
                            // recent items open in their own category
                            category = ((LiveItem) item).raw.categoryId;
                        }
                    } else {
                        category = "__favorites__";
                    }
                    int sid = ((LiveItem) item).raw.streamId;
                    Intent intent = new Intent(this.activity, (Class<?>) PlayStreamEpgActivity.class)
                            .putExtra("stream_id", sid)
                            .putExtra("category_id", category);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    this.activity.startActivity(intent);
                    return unit;
                }
                if (item instanceof VodItem) {
                    VodStream intent2 = ((VodItem) item).raw;

                    int sid2 = intent2.streamId;
                    String str3 = intent2.name;

                    Intrinsics.checkNotNullParameter(str3, "name");
                    // name is null-checked before the intent is built, but poster, rating and
                    // container extension are passed as they are.
                    Intent intent3 = new Intent(this.activity, (Class<?>) VodDetailActivity.class)
                            .putExtra("stream_id", sid2)
                            .putExtra("name", str3)
                            .putExtra("poster", intent2.poster)
                            .putExtra("rating", intent2.rating)
                            .putExtra("container_ext", intent2.containerExtension);
                    Intrinsics.checkNotNullExpressionValue(intent3, "putExtra(...)");
                    this.activity.startActivity(intent3);
                    return unit;
                }
                // Any FavoriteItem subclass other than LiveItem, VodItem and SeriesItemRow throws
                // here.
                if (!(item instanceof SeriesItemRow)) {
                    throw new NoWhenBranchMatchedException();
                }

                SeriesItem seriesItem = ((SeriesItemRow) item).raw;
                int seriesId = seriesItem.seriesId;
                String title = seriesItem.name;
                String cover = seriesItem.cover;
                String plot = seriesItem.plot;
                String cast = seriesItem.cast;
                String director = seriesItem.director;
                String genre = seriesItem.genre;
                String releaseDate = seriesItem.releaseDate;
                String rating = seriesItem.rating;
                SeriesDetailLauncher.start(this.activity, seriesId, title, cover, plot, cast, director, genre, releaseDate, rating);
                return unit;
            default:
                FavoriteItem item2 = (FavoriteItem) obj;

                Intrinsics.checkNotNullParameter(item2, "item");
                // Unlike mode 1, this only hands the item to the activity and opens no screen.
                this.activity.onItemSelected(item2);
                return unit;
        }
    }

}
