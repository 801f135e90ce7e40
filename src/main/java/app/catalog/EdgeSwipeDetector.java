/*
 * Detects a horizontal swipe that begins in a thin strip at the left or right edge of a view and
 * moves inward, calling a listener once per gesture. Every touch event of a gesture must pass
 * through onSwipeTouch in order. Down records the start point and whether it lies at an edge, move
 * measures the travel, and up or cancel reset the state and report whether a swipe happened. The
 * public fields carry this state between events.
 */
package app.catalog;

import android.content.Context;
import android.view.MotionEvent;

public final class EdgeSwipeDetector {
    public final float edgeSlop;
    public final float swipeThreshold;
    public boolean candidate;
    public float downX;
    public float downY;
    public boolean swiping;

    /**
     * The limits are in dp, 24 for the edge strip and 72 for the travel, so at density 2 they
     * become 48 px and 144 px.
     */
    public EdgeSwipeDetector(Context context) {
        float f = context.getResources().getDisplayMetrics().density;
        this.edgeSlop = 24 * f;
        this.swipeThreshold = 72 * f;
    }

    /**
     * i is the view width in pixels. A true return means the event belongs to the swipe and should
     * be consumed.
     */
    public final boolean onSwipeTouch(MotionEvent motionEvent, int i, kotlin.jvm.functions.Function0 swipeListener) {
        boolean z;
        boolean z2;
        switch (motionEvent.getActionMasked()) {
            case 0:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.swiping = false;
                // A start counts as an edge start if it is within edgeSlop of the left edge or of
                // the right edge (width minus edgeSlop). Down itself is never consumed.
                if (!(motionEvent.getX() <= this.edgeSlop)) {
                    if (!(motionEvent.getX() >= i - this.edgeSlop)) {
                        z2 = false;
                        this.candidate = z2;
                        return false;
                    }
                }
                z2 = true;
                this.candidate = z2;
                return false;
            case 1:
            case 3:
                z = this.swiping;
                this.candidate = false;
                this.swiping = false;
                return z;
            case 2:
                // Once a swipe has fired, further moves are consumed without calling the listener
                // again.
                if (this.swiping) {
                    return true;
                }
                if (this.candidate) {
                    float dx = motionEvent.getX() - this.downX;
                    float dy = motionEvent.getY() - this.downY;
                    // Travel must point inward, right from the left strip and left from the right
                    // strip, and it must be at least twice the vertical drift. At density 2, with
                    // a start at x 10, dx 150 and dy 40 fire (150 ≥ 144 and 150 > 80), but dy 80
                    // does not (150 is not more than 160).
                    if ((this.downX <= this.edgeSlop ? dx > 0.0f : dx < 0.0f) && Math.abs(dx) >= this.swipeThreshold && Math.abs(dx) > Math.abs(dy) * 2.0f) {
                        this.swiping = true;
                        swipeListener.invoke();
                        return true;
                    }
                }
            // A move that does not start a swipe falls through to here and is not consumed.
            default:
                return false;
        }
    }
}
