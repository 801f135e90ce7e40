/*
 * Dispatches clicks on the channel-list screen by mode, always acting on the captured
 * ChannelListActivity. The modes open or hide the search bar, push the search text into the view
 * model, close the screen, show a category picker, and switch the content list between two
 * orderings. The picker reads the categories and the selected id from the view model's current
 * state and hands the user's choice to ChannelListCallback mode 0. The ordering modes store their
 * choice in the activity's pendingScroll flag, then submit the state's items to contentAdapter
 * again.
 */
package app.browse;

import android.text.Editable;
import android.view.View;

import app.databinding.ChannelListBinding;
import app.sorting.ItemComparator;
import app.ui.common.DialogHelper;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelListClickListener implements View.OnClickListener {
    public final int mode;
    public final ChannelListActivity activity;

    public ChannelListClickListener(ChannelListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CharSequence cId;

        switch (this.mode) {
            case 0:
                ChannelListBinding channelListBinding = this.activity.binding;
                if (channelListBinding == null) {Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar is made visible before focus is requested, because a view that is not
                // visible cannot take focus.
                channelListBinding.searchBar.setVisibility(View.VISIBLE);
                ChannelListBinding channelListBinding2 = this.activity.binding;
                if (channelListBinding2 != null) {
                    channelListBinding2.searchInput.requestFocus();
                    return;
                } else {                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                activity.finish();
                return;
            case 2:
                List<CategoryUi> cats = ((ChannelListState) ((S4.y_2) this.activity.getViewModel().uiState.d).c()).categories;
                // With no categories, the click does nothing and no dialog opens.
                if (!cats.isEmpty()) {
                    String selectedId = ((ChannelListState) ((S4.y_2) this.activity.getViewModel().uiState.d).c()).selectedCategoryId;
                    // preselect stays -1 when no category is selected or the selected id is not in
                    // the list; for example, ids [a, b, c] with b selected give 1.
                    int preselect = -1;
                    if (selectedId != null) {
                        int i = 0;
                        Iterator i2 = cats.iterator();
                        while (true) {
                            if (!i2.hasNext()) {
                                break;
                            }
                            if (Intrinsics.areEqual(((CategoryUi) i2.next()).id, selectedId)) {
                                preselect = i;
                                break;
                            }
                            i++;
                        }
                    }
                    List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(cats, 10));
                    for (CategoryUi cat : cats) {
                        // A label shows the count only when it is positive: "News" with 12 becomes
                        // "News  (12)", with two spaces, while a count of 0 gives just "News".
                        if (cat.count > 0) {
                            cId = cat.name + "  (" + cat.count + ")";
                        } else {
                            cId = cat.name;
                        }
                        items.add(cId);
                    }
                    String initialValue6 = this.activity.getString(this.activity.getViewModel().channelKind.titleRes);
                    Intrinsics.checkNotNullExpressionValue(initialValue6, "getString(...)");
                    // cats is passed along so the callback maps the picked index back to the same
                    // list the labels were built from.
                    DialogHelper.showChoiceDialog(this.activity, initialValue6, items, preselect, new ChannelListCallback(cats, this.activity, 0));
                    return;
                }
                return;
            case 3:
                activity.hideSearch();
                return;
            case 4:
                BrowseViewModel viewModel = this.activity.getViewModel();
                ChannelListBinding channelListBinding3 = this.activity.binding;
                if (channelListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = channelListBinding3.searchInput.getText();
                // A null Editable is sent as an empty query rather than skipped.
                viewModel.setSearchQuery(text != null ? text.toString() : "");
                return;
            case 5:
                // The flag is set just before it is read, so this branch always passes the items
                // through m3.k_2.V0 with ItemComparator(2), while the default branch always
                // submits them unchanged.
                activity.pendingScroll = true;
                androidx.recyclerview.widget.J j = this.activity.contentAdapter;
                if (j == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                    throw null;
                }
                List<FavoriteItem> list = ((ChannelListState) ((S4.y_2) this.activity.getViewModel().uiState.d).c()).items;
                j.b(this.activity.pendingScroll ? m3.k_2.V0(list, new ItemComparator(2)) : list);
                return;
            default:
                activity.pendingScroll = false;
                androidx.recyclerview.widget.J j3 = this.activity.contentAdapter;
                if (j3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                    throw null;
                }
                List<FavoriteItem> list2 = ((ChannelListState) ((S4.y_2) this.activity.getViewModel().uiState.d).c()).items;
                j3.b(this.activity.pendingScroll ? m3.k_2.V0(list2, new ItemComparator(2)) : list2);
        }
    }

}
