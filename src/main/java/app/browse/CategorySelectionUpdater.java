/*
 * Moves the category list's highlight to the state's selected category and redraws only the rows
 * that changed. The previous key is read from the adapter before it is overwritten, so both the
 * row losing the selection and the row gaining it get notifyItemChanged with the payload "sel".
 * When scrollAfter is set, it raises the activity's pendingFocus flag and posts a
 * RunnableAction(5) to the category list view instead of running it inline.
 */
package app.browse;

import android.view.View;

import app.databinding.ChannelListBinding;
import app.ui.callbacks.RunnableAction;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectionUpdater implements Runnable {
    public final ChannelListActivity activity;
    public final ChannelListState state;
    public final boolean scrollAfter;

    @Override
    public final void run() {
        ChannelListActivity channelListActivity = this.activity;
        CategoryAdapter categoryAdapter = channelListActivity.categoryAdapter;
        if (categoryAdapter != null) {
            String currentlySelectedId = this.state.selectedCategoryId;
            // The old key must be captured here, because after the next line the adapter only
            // holds the new one.
            String page = categoryAdapter.selectedKey;
            categoryAdapter.selectedKey = currentlySelectedId;
            Iterable currentList = categoryAdapter.a.f;
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            Iterable page2 = currentList;
            int page3 = 0;
            // refresh the rows of the old and the new selection
            for (Object obj : page2) {
                // page3 is the row index; the negative check catches int wraparound on a list with
                // more than Integer.MAX_VALUE rows.
                int i = page3 + 1;
                if (page3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String sign = ((CategoryUi) obj).id;
                // Example: a selection moving from "news" to "sports" notifies two rows, while
                // reselecting "news" notifies one. When both keys are null, every row with a null
                // id is notified.
                if (Intrinsics.areEqual(sign, page) || Intrinsics.areEqual(sign, currentlySelectedId)) {
                    categoryAdapter.notifyItemChanged(page3, "sel");
                }
                page3 = i;
            }
            if (this.scrollAfter) {
                channelListActivity.pendingFocus = true;
                ChannelListBinding channelListBinding = channelListActivity.binding;
                if (channelListBinding != null) {
                    RunnableAction action = new RunnableAction(5, channelListActivity);
                    View view = channelListBinding.categoryList;
                    view.post(action);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        // This is reached only when categoryAdapter has not been assigned yet, and the whole
        // update then throws.
        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
        throw null;
    }

    public CategorySelectionUpdater(ChannelListActivity activity, ChannelListState state, boolean scrollAfter) {
        this.activity = activity;
        this.state = state;
        this.scrollAfter = scrollAfter;
    }
}
