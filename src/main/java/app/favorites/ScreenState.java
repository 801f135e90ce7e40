/*
 * Immutable value that carries the live, vod and series lists shown on the favorites screen, each
 * required to be non-null. Equality compares all three lists and hashing mixes all three. As a
 * result, a state built from equal lists equals the current one, and a state flow will not re-emit
 * it.
 */
package app.favorites;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenState {

    public final List live;

    public final List vod;

    public final List series;

    public ScreenState(List live, List vod, List series) {
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(vod, "vod");
        Intrinsics.checkNotNullParameter(series, "series");

        this.live = live;
        this.vod = vod;
        this.series = series;
    }

    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the lists are compared live, vod, series, and
        // the first mismatch, or a non-ScreenState argument, gives false.
        if (this != other) {
            if (other instanceof ScreenState) {
                List other2 = ((ScreenState)other).live;
                if (Intrinsics.areEqual(this.live, other2)) {
                    List other3 = ((ScreenState)other).vod;
                    if (Intrinsics.areEqual(this.vod, other3)) {
                        List other4 = ((ScreenState)other).series;
                        if (Intrinsics.areEqual(this.series, other4)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Every list contributes to the hash, so states that are equal by equals also hash alike.
        return this.series.hashCode() + app.support.SwitchingProviderFactory.combineHash(this.vod, this.live.hashCode() * 31, 31);
    }

    public final String toString() {
        return "State(live=" + this.live + ", vod=" + this.vod + ", series=" + this.series + ")";
    }
}
