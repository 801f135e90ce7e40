package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// side 0 handles a sheet on the left edge, any other value a sheet on the right edge
public final class SideSheetDelegate extends android.support.v4.media.session.b_2 {
    public final int side;
    /**
     * Every method reads this object's fields when it is called, so results follow any later
     * change to them.
     */
    public final SideSheetBehavior behavior;

    public SideSheetDelegate(final SideSheetBehavior behavior, final int side) {
        super();
        this.side = side;
        this.behavior = behavior;
    }

    /**
     * Returns 0 when m equals v() and 1 when m equals u(), on either side. Left edge with n_3 0, o
     * 16 and l 300: u is 16 and v is -316, so d(-150) = 166 / 332 = 0.5. Right edge with m 1080: u
     * is 764, so d(922) = 158 / 316 = 0.5.
     */
    @Override
    public final float d(final int m) {
        final int side = this.side;
        final SideSheetBehavior behavior = this.behavior;
        switch (side) {
            case 0: {
                final float hiddenOffset = this.v();
                return (m - hiddenOffset) / (this.u() - hiddenOffset);
            }
            default: {
                final float m2 = behavior.m;
                return (m2 - m) / (m2 - this.u());
            }
        }
    }

    /**
     * Gives the parent's left coordinate for side 0 and its right coordinate otherwise.
     */
    @Override
    public final int A(final CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int B() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Math.max keeps the result at 0 or above. For the right edge with m 1080, l 300 and o 16 this
     * gives 1080 - 300 - 16 = 764.
     */
    @Override
    public final int u() {
        final SideSheetBehavior behavior;
        final int side = this.side;
        behavior = this.behavior;
        switch (side) {
            case 0:
                return Math.max(0, behavior.n_3 + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    @Override
    public final int v() {
        final int side = this.side;
        final SideSheetBehavior behavior = this.behavior;
        switch (side) {
            case 0:
                return -behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final int c(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int w() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    /**
     * For side 0 this returns -l, which differs from v() by o; the right edge reuses u().
     */
    @Override
    public final int x() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                return this.u();
        }
    }

    @Override
    public final int y(final View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }

    /**
     * True only for a strictly positive n on the left edge or a strictly negative n on the right,
     * so 0 gives false on both.
     */
    @Override
    public final boolean F(final float n) {
        switch (this.side) {
            case 0:
                if (n > 0.0f) {
                    return true;
                }
                return false;
            default:
                if (n < 0.0f) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Writes a margin only when n is at most behavior.m and otherwise leaves the params untouched.
     * On the right edge the margin is m - n, so m 1080 and n 900 give rightMargin 180. On the left
     * the given leftMargin is copied as is.
     */
    @Override
    public final void e0(final ViewGroup.MarginLayoutParams marginLayoutParams, final int n, final int leftMargin) {
        switch (this.side) {
            case 0:
                if (n <= behavior.m) {
                    marginLayoutParams.leftMargin = leftMargin;
                    return;
                }
                return;
            default:
                final int m = behavior.m;
                if (n <= m) {
                    marginLayoutParams.rightMargin = m - n;
                    return;
                }
                return;
        }
    }

    /**
     * True when n's magnitude exceeds n2's and is also above 500, and both sides apply the same
     * test. Example: (600, 200) gives true, while (600, 700) and (400, 100) give false.
     */
    @Override
    public final boolean J(final float n, final float n2) {
        final float abs = Math.abs(n);
        final float abs2 = Math.abs(n2);
        switch (this.side) {
            case 0:
                if (abs > abs2) {
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (abs > abs2) {
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * The threshold uses integer division, so it truncates. Left edge with u 16 and v -316: 332 /
     * 2 = 166. Right edge with u 764 and m 1080: 1844 / 2 = 922.
     */
    @Override
    public final boolean I(final View view) {
        final int side = this.side;
        final SideSheetBehavior behavior = this.behavior;
        switch (side) {
            case 0:
                return view.getRight() < (this.u() - this.v()) / 2;
            default:
                return view.getLeft() > (this.u() + behavior.m) / 2;
        }
    }

    /**
     * Moves the view edge by n times k and tests whether the absolute result exceeds 0.5. With k
     * 0.1, n 100 and a left of -5 the sum is 5, so the result is true.
     */
    @Override
    public final boolean Y(final View view, final float n) {
        final int side = this.side;
        final SideSheetBehavior behavior = this.behavior;
        switch (side) {
            case 0:
                final float abs = Math.abs(n * behavior.k + view.getLeft());
                return abs > 0.5f;
            default:
                final float abs2 = Math.abs(n * behavior.k + view.getRight());
                return abs2 > 0.5f;
        }
    }
}
