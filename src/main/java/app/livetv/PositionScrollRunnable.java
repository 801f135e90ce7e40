/*
 * Scrolls a RecyclerView in the activity to an adapter position and focuses the row there, using a
 * two-step chain of runnables. Actions 1 and 3 scroll fsChannelList or categoryList, then post a
 * new instance with action 2 or 4. That instance runs 80 milliseconds later and asks the row, by
 * then laid out, for focus. Actions 0, 2 and 4 or higher only try the focus, which does nothing if
 * the row at that position has no view holder yet.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlayStreamEpgBinding;
import kotlin.jvm.internal.Intrinsics;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class PositionScrollRunnable implements Runnable {
    /**
     * 0 focuses on categoryList; 1 scrolls fsChannelList then chains to 2; 2 focuses on
     * fsChannelList; 3 scrolls categoryList then chains to 4; any other value focuses on
     * categoryList.
     */
    public final int action;
    public final PlayStreamEpgActivity activity;
    /**
     * Adapter position in the target list. It is passed unchanged to the chained focus step.
     */
    public final int position;

    public PositionScrollRunnable(PlayStreamEpgActivity activity, int position, int action) {
        this.action = action;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                PlayStreamEpgBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, so an off-screen row stays unfocused.
                RecyclerView.ViewHolder holder = binding.categoryList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                return;
            }
            case 1: {
                PlayStreamEpgActivity activity = this.activity;
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = binding.fsChannelList.getLayoutManager();
                LinearLayoutManager manager;
                // With a layout manager other than LinearLayoutManager no scroll happens, but the
                // focus step is still posted.
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                int position = this.position;
                if (manager != null) {
                    // scrollToPosition only requests the scroll, and the row gets a view holder on
                    // a later layout pass. That is why focus is not requested here.
                    manager.scrollToPosition(position);
                }
                PlayStreamEpgBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Focus the item once the list has laid out the new position
                PositionScrollRunnable focusRunnable = new PositionScrollRunnable(activity, position, 2);
                // After 80 milliseconds action 2 looks the row up again. If layout has not reached
                // it by then, focus is not moved.
                binding2.fsChannelList.postDelayed(focusRunnable, 80L);
                return;
            }
            case 2: {
                PlayStreamEpgBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.fsChannelList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                return;
            }
            case 3: {
                PlayStreamEpgActivity activity = this.activity;
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = binding.categoryList.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                int position = this.position;
                if (manager != null) {
                    manager.scrollToPosition(position);
                }
                PlayStreamEpgBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same chain as action 1 but on categoryList. It finishes in the default branch,
                // which also catches any unknown action.
                PositionScrollRunnable focusRunnable = new PositionScrollRunnable(activity, position, 4);
                binding2.categoryList.postDelayed(focusRunnable, 80L);
                return;
            }
            default: {
                PlayStreamEpgBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.categoryList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
                return;
            }
        }
    }
}
