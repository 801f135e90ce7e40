/*
 * Optionally jumps the content list back to row 0. Then, when the selected category differs from
 * the last one handled or a refresh was requested, it passes a ScrollToChannelCoroutine for that
 * category and the item snapshot to P4.B_2.n.
 */
package app.browse;

import app.databinding.ChannelListBinding;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentLoadRunnable implements Runnable {
    public final boolean scrollToTop;

    public final ChannelListActivity activity;

    public final ChannelListState state;

    public final List list;

    public ContentLoadRunnable(boolean scrollToTop, ChannelListActivity activity, ChannelListState state, List list) {
        this.scrollToTop = scrollToTop;
        this.activity = activity;
        this.state = state;
        this.list = list;
    }

    @Override
    public final void run() {
        if (this.scrollToTop) {
            ChannelListBinding channelListBinding = this.activity.binding;
            if (channelListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            channelListBinding.contentList.scrollToPosition(0);
        }
        String currentCat = this.state.selectedCategoryId;
        // The tracking fields change only when the snapshot has items; with an empty list,
        // lastCategoryId and needsRefresh keep their values, so a later run tries again. Example:
        // with lastCategoryId "a", state "b" and an empty list, lastCategoryId stays "a", and the
        // next non-empty run for "b" still proceeds.
        if (this.activity.needsRefresh || !Intrinsics.areEqual(currentCat, this.activity.lastCategoryId)) {
            List snapshot = this.list;
            if (!snapshot.isEmpty()) {
                this.activity.lastCategoryId = currentCat;
                this.activity.needsRefresh = false;
                P4.B_2.n(androidx.lifecycle.V_2.e(this.activity), null, new ScrollToChannelCoroutine(this.activity, currentCat, snapshot, null), 3);
            }
        }
    }
}
