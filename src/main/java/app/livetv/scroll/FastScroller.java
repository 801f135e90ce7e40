package app.livetv.scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrollbar state that EpgScrollListener's second role (any code but 0) keeps up to date, as
 * RecyclerView's own package-private FastScroller does: whether each bar is needed, its thumb's
 * centre and length, and the visibility state (0 hidden, 1 visible).
 */
public class FastScroller {
    public final RecyclerView mRecyclerView;
    public int mRecyclerViewWidth;
    public int mRecyclerViewHeight;
    public final int mScrollbarMinimumRange;
    public boolean mNeedVerticalScrollbar;
    public boolean mNeedHorizontalScrollbar;
    public int mVerticalThumbCenterY;
    public int mVerticalThumbHeight;
    public int mHorizontalThumbCenterX;
    public int mHorizontalThumbWidth;
    public int mState;

    public FastScroller(RecyclerView recyclerView, int scrollbarMinimumRange) {
        this.mRecyclerView = recyclerView;
        this.mScrollbarMinimumRange = scrollbarMinimumRange;
        this.mRecyclerViewWidth = recyclerView.getWidth();
        this.mRecyclerViewHeight = recyclerView.getHeight();
    }

    public void setState(int state) {
        mState = state;
        mRecyclerView.invalidate();
    }
}
