/*
 * Item decoration for a grid that splits horizontal spacing across columns and puts topOffset
 * above every item after the first row. RecyclerView calls getItemOffsets once per child view.
 * Items without a valid adapter position get no offsets.
 */
package app.settings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds space between items in the GridLayoutManager.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int topOffset;

    public GridSpacingDecoration(int spanCount, int spacing, int topOffset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int itemPosition;
        if (holder != null) {
            itemPosition = holder.getAbsoluteAdapterPosition();
        } else {
            itemPosition = -1;
        }
        // A missing holder or a negative adapter position leaves outRect exactly as RecyclerView
        // passed it in.
        if (itemPosition < 0) {
            return;
        }
        int spanCount = this.spanCount;
        // The column comes from the adapter position modulo spanCount, so a spanCount of 0 throws
        // ArithmeticException here.
        int column = itemPosition % spanCount;

        int spacing = this.spacing;
        int i = spacing * column;
        outRect.left = i / spanCount;
        // Example: spacing 12 and spanCount 3 give column 0 left 0 and right 8, column 1 left 4
        // and right 4, and column 2 left 8 and right 0. Each gap between tiles then totals 12, and
        // the outer edges get none.
        outRect.right = spacing - ((column + 1) * spacing / spanCount);

        // Positions below spanCount form the first row and get no top space. Every later row gets
        // topOffset.
        if (itemPosition < spanCount) {
            outRect.top = 0;
            return;
        }
        int i2 = this.topOffset;
        outRect.top = i2;
    }
}
