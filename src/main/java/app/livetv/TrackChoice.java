/*
 * Holds one selectable track, identified by its group and track index, with a display label and
 * whether it is currently selected. Two choices are equal only when all four fields match.
 */
package app.livetv;

import kotlin.jvm.internal.Intrinsics;

public final class TrackChoice {
    public final String label;
    public final int groupIndex;
    public final int trackIndex;
    public final boolean selected;
    public TrackChoice(int groupIndex, int trackIndex, String label, boolean selected) {
        super();
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.selected = selected;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackChoice)) {
            return false;
        }
        if (this.groupIndex != ((TrackChoice)other).groupIndex) {
            return false;
        }
        if (this.trackIndex != ((TrackChoice)other).trackIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, ((TrackChoice)other).label)) {
            return false;
        }
        return this.selected == ((TrackChoice)other).selected;
    }
    @Override
    public final int hashCode() {
        // Folds group, track, label and selected together with the multiplier 31, using 1231 for
        // true and 1237 for false as Boolean.hashCode does. The label must not be null here, since
        // label.hashCode() is called directly.
        return ((groupIndex * 31 + trackIndex) * 31 + label.hashCode()) * 31 + (selected ? 1231 : 1237);
    }
    @Override
    public final String toString() {
        return "Choice(groupIndex=" + groupIndex + ", trackIndex=" + trackIndex + ", label=" + label + ", selected=" + selected + ")";
    }
}
