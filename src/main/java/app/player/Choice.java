/*
 * Immutable value for one selectable track entry: a group index, a track index, a display label
 * and a selected flag. It has field-by-field equality, a matching hash and a readable string form.
 */
package app.player;

import app.util.HashUtils;

public final class Choice {
    /**
     * Index into the track group list. TrackSelectListener (mode 0) treats a negative value as
     * turning the whole track type off.
     */
    public final int groupIndex;

    public final String label;

    public final boolean selected;
    public final int trackIndex;

    public Choice(final int groupIndex, final int trackIndex, final String label, final boolean selected) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Choice)) {
            return false;
        }
        final app.player.Choice choice = (app.player.Choice)o;
        // The labels are compared with a null-tolerant equality check, so two null labels count as
        // equal.
        return this.groupIndex == choice.groupIndex && this.trackIndex == choice.trackIndex && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.label, (Object)choice.label) && this.selected == choice.selected;
    }

    @Override
    public final int hashCode() {
        // Mixes both indexes, the label and the flag. 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        return HashUtils.hashCombine((this.groupIndex * 31 + this.trackIndex) * 31, 31, this.label) + (this.selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Choice(groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", trackIndex=");
        sb.append(this.trackIndex);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
