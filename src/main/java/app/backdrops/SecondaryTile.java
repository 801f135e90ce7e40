/*
 * Holds one small home-screen tile: its ItemBinding, its icon, label and color resource ids, and
 * an optional Function0 action. Equality is by value over all five fields and allows a null
 * action, and the getters return the fields unchanged.
 */
package app.backdrops;

import databinding.ItemBinding;

public final class SecondaryTile {
    public final ItemBinding bind;
    public final int icon;
    public final int label;
    public final int accent;
    public final kotlin.jvm.functions.Function0 onClick;

    public SecondaryTile(ItemBinding bind, int icon, int label, int accent, kotlin.jvm.functions.Function0 onClick) {
        // Only bind goes through this check. onClick is stored as given and may be null; equals and
        // hashCode allow for that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bind, "bind");
        this.bind = bind;
        this.icon = icon;
        this.label = label;
        this.accent = accent;
        this.onClick = onClick;
    }

    // The fields under the names the home screen reads them by.
    public final ItemBinding getDeck() {
        return bind;
    }

    public final int getIconRes() {
        return icon;
    }

    public final int getLabelRes() {
        return label;
    }

    public final int getColor() {
        return accent;
    }

    public final kotlin.jvm.functions.Function0 getAction() {
        return onClick;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SecondaryTile)) {
                return false;
            }
            SecondaryTile secondaryTile = (SecondaryTile) obj;
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal,
            // so tiles without actions compare without throwing.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bind, secondaryTile.bind) || this.icon != secondaryTile.icon || this.label != secondaryTile.label || this.accent != secondaryTile.accent || !kotlin.jvm.internal.Intrinsics.areEqual(this.onClick, secondaryTile.onClick)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null onClick adds 0. With hashes bind 1, icon 2, label 3, accent 4 and no action, the
        // result is (((1*31+2)*31+3)*31+4)*31 + 0 = 986110.
        return (this.onClick == null ? 0 : this.onClick.hashCode()) + ((((((((this.bind.hashCode() * 31) + this.icon) * 31) + this.label) * 31) + this.accent) * 31));
    }

    public final String toString() {
        // onClick prints as null when it is absent.
        return "SecondaryTile(bind=" + this.bind + ", icon=" + this.icon + ", label=" + this.label + ", accent=" + this.accent + ", onClick=" + this.onClick + ")";
    }
}
