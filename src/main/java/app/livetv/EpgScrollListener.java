/*
 * Reacts to RecyclerView scrolls in one of two ways chosen by action. Action 0 collapses or
 * expands the activity's header based on the list's position and scroll step. Any other action
 * recomputes a FastScroller's scrollbar needs, thumb sizes and thumb positions from the list's
 * scroll offset, range and view size, then updates its state.
 */
package app.livetv;

import app.livetv.scroll.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;

public final class EpgScrollListener extends RecyclerView.OnScrollListener {
    public final int action;
    /**
     * Holds the PlayStreamEpgActivity for action 0, or a FastScroller for any other action.
     */
    public final Object target;

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(rv, "rv");
                PlayStreamEpgActivity activity = (PlayStreamEpgActivity) target;
                // A locked header or fullscreen mode leaves the header as it is.
                if (!activity.headerLocked && !activity.isFullscreen) {
                    // At the top the header always expands. Further down, only a downward step of
                    // more than 4 pixels collapses it, so upward or tiny moves change nothing.
                    if (!rv.canScrollVertically(-1)) {
                        PlayStreamEpgActivity.setHeaderCollapsed(activity, false);
                    } else if (dy > 4) {
                        PlayStreamEpgActivity.setHeaderCollapsed(activity, true);
                    }
                }
                return;
            }
            default: {
                // Recompute which scrollbars are needed and where their thumbs sit
                int horizontalOffset = rv.computeHorizontalScrollOffset();
                int verticalOffset = rv.computeVerticalScrollOffset();
                FastScroller scroller = (FastScroller) target;
                int verticalRange = scroller.mRecyclerView.computeVerticalScrollRange();
                int viewHeight = scroller.mRecyclerViewHeight;
                int minimumRange = scroller.mScrollbarMinimumRange;
                // A bar is needed only when the content exceeds the view and the view is at least
                // the minimum range. For example, a view height of 1000 with a range of 4000
                // qualifies.
                scroller.mNeedVerticalScrollbar = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
                int horizontalRange = scroller.mRecyclerView.computeHorizontalScrollRange();
                int viewWidth = scroller.mRecyclerViewWidth;
                boolean needHorizontal;
                if (horizontalRange - viewWidth > 0 && viewWidth >= minimumRange) {
                    needHorizontal = true;
                } else {
                    needHorizontal = false;
                }
                scroller.mNeedHorizontalScrollbar = needHorizontal;
                boolean needVertical = scroller.mNeedVerticalScrollbar;
                if (!needVertical && !needHorizontal) {
                    if (scroller.mState != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (needVertical) {
                        float height = viewHeight;
                        // The thumb centre is the view's midpoint plus the offset, scaled to the
                        // view: height 1000, offset 1500 and range 4000 give (500 + 1500) * 1000 /
                        // 4000 = 500.
                        scroller.mVerticalThumbCenterY = (int) ((height / 2.0F + verticalOffset) * height / verticalRange);
                        // Thumb length is the visible share of the content, capped at the view
                        // size and computed in integer arithmetic: 1000 * 1000 / 4000 = 250.
                        scroller.mVerticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
                    }
                    if (scroller.mNeedHorizontalScrollbar) {
                        float width = viewWidth;
                        scroller.mHorizontalThumbCenterX = (int) ((width / 2.0F + horizontalOffset) * width / horizontalRange);
                        scroller.mHorizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
                    }
                    int state = scroller.mState;
                    // Only states 0 and 1 move to 1. Any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                }
                return;
            }
        }
    }

    public EpgScrollListener(int arg1, Object arg2) {
        super();
        this.action = arg1;
        this.target = arg2;
    }
}
