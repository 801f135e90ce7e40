/*
 * Syncs the activity's list selections and scroll positions with a PlayStreamState snapshot when
 * run. The action chosen at construction picks one of three jobs: mark the current category in
 * fsCatAdapter; mark the current channel in fsChanAdapter and scroll to it; or mark it in
 * channelAdapter and queue an initial scroll-and-focus. Positions are found by matching streamId
 * in state.channels. They are handed to PositionScrollRunnable, which does the scrolling and
 * focusing later from a view's message queue.
 */
package app.livetv;

import app.databinding.PlayStreamEpgBinding;
import kotlin.jvm.internal.Intrinsics;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

import java.util.List;

public final class ChannelUpdateRunnable implements Runnable {
    /**
     * Selects the job in run: 0, 1, or any other value for the default branch. The two-argument
     * constructor fixes it at 2, which takes the default branch.
     */
    public final int action;
    public final PlayStreamState state;
    public final PlayStreamEpgActivity activity;

    public ChannelUpdateRunnable(PlayStreamState state, PlayStreamEpgActivity activity) {
        this.action = 2;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Shared by both index searches. Only one branch runs per call, so the -1 start means not
        // found.
        int foundIndex = -1;
        int position = 0;
        PlayStreamEpgActivity activity = this.activity;
        PlayStreamState state = this.state;
        switch (action) {
            case 0: {
                CategoryAdapter categoryAdapter = activity.fsCatAdapter;
                // fsCatAdapter is a late-initialized property, so reading it before it is set
                // throws UninitializedPropertyAccessException. The throw null after it is never
                // reached.
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fsCatAdapter");
                    throw null;
                }
                categoryAdapter.setSelectedCategory(state.currentCategoryId);
                return;
            }
            case 1: {
                ChannelAdapter channelAdapter = activity.fsChanAdapter;
                if (channelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fsChanAdapter");
                    throw null;
                }
                LiveStream currentChannel = state.currentChannel;
                // With no current channel the adapter gets -1 and the scroll target stays 0.
                channelAdapter.setSelectedChannel(currentChannel != null ? currentChannel.streamId : -1);
                if (currentChannel != null) {
                    int index = 0;
                    for (LiveStream stream : state.channels) {
                        if (stream.streamId == currentChannel.streamId) {
                            foundIndex = index;
                            break;
                        }
                        index++;
                    }
                    // A missing channel maps to null so position keeps 0. With streamIds 10, 20
                    // and 30, a current 20 gives position 1 and a current 99 gives 0.
                    Integer num = foundIndex;
                    if (foundIndex < 0) {
                        num = null;
                    }
                    if (num != null) {
                        position = num;
                    }
                }
                PlayStreamEpgBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PositionScrollRunnable scrollRunnable = new PositionScrollRunnable(activity, position, 1);
                // The scroll runs later from the channelList queue as action 1, which scrolls
                // fsChannelList and then focuses the row.
                binding.channelList.post(scrollRunnable);
                return;
            }
            default: {
                LiveStream currentChannel = state.currentChannel;
                if (currentChannel != null) {
                    ChannelAdapter channelAdapter = activity.channelAdapter;
                    if (channelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
                        throw null;
                    }
                    channelAdapter.setSelectedChannel(currentChannel.streamId);
                }
                // Runs when the initial focus has not happened yet, or when the fallback flag asks
                // for a repeat. An empty channel list skips it and leaves both flags unchanged.
                if (!activity.pendingInitialFocus || activity.focusCatRunnableFallback) {
                    List channels = state.channels;
                    if (!channels.isEmpty()) {
                        LiveStream currentChannel2 = state.currentChannel;
                        int intValue;
                        if (currentChannel2 != null) {
                            int index = 0;
                            for (LiveStream stream : (List<LiveStream>) channels) {
                                if (stream.streamId == currentChannel2.streamId) {
                                    foundIndex = index;
                                    break;
                                }
                                index++;
                            }
                            Integer num = foundIndex;
                            if (foundIndex < 0) {
                                num = null;
                            }
                            if (num != null) {
                                intValue = num;
                            } else {
                                intValue = 0;
                            }
                        } else {
                            intValue = 0;
                        }
                        // Setting pendingInitialFocus and clearing the fallback makes later runs
                        // skip this block until the activity resets one of them.
                        activity.pendingInitialFocus = true;
                        activity.focusCatRunnableFallback = false;
                        PlayStreamEpgBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Action 3 scrolls categoryList to intValue and then focuses that row
                        // after a short delay.
                        PositionScrollRunnable scrollRunnable = new PositionScrollRunnable(activity, intValue, 3);
                        binding.categoryList.post(scrollRunnable);
                    }
                }
                return;
            }
        }
    }

    /**
     * Lets the caller pick the action. It takes the same values as the first constructor, in
     * another order.
     */
    public ChannelUpdateRunnable(PlayStreamEpgActivity activity, PlayStreamState state, int action) {
        this.action = action;
        this.activity = activity;
        this.state = state;
    }
}
