/*
 * Scrolls the content grid to a row and then focuses it, split across two runs of this class. Mode
 * 0 scrolls, then posts a mode 1 instance with the same activity and index to the content list
 * with a 120 ms delay. Mode 1 looks up the view holder at that adapter position and requests focus
 * on its item view.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ChannelListBinding;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final ChannelListActivity activity;
    public final int index;

    @Override
    public final void run() {
        View view;
        switch (this.mode) {
            case 0:
                ChannelListBinding channelListBinding = this.activity.binding;
                if (channelListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = channelListBinding.contentList.getLayoutManager();
                // The scroll happens only with a GridLayoutManager; with any other manager the
                // scroll is skipped, but the delayed focus step is still posted.
                LinearLayoutManager snapHelper = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                int v = this.index;
                if (snapHelper != null) {
                    snapHelper.scrollToPosition(v);
                }
                ChannelListBinding channelListBinding2 = this.activity.binding;
                if (channelListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // focus the row once the layout has settled
                channelListBinding2.contentList.postDelayed(new ScrollRunnable(this.activity, v, 1), 120L);
                return;
            default:
                ChannelListBinding channelListBinding3 = this.activity.binding;
                if (channelListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.recyclerview.widget.RecyclerView.ViewHolder v2 = channelListBinding3.contentList.findViewHolderForAdapterPosition(this.index);
                // The holder is null when no view is bound to that position at the moment, and
                // focus is then left where it was.
                if (v2 != null && (view = v2.itemView) != null) {
                    view.requestFocus();
                }
        }
    }

    public ScrollRunnable(ChannelListActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }
}
