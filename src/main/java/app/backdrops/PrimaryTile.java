/*
 * Holds one large home-screen tile: its CardBinding, its icon, title, subtitle and color resource
 * ids, and the Function0 to run when the tile is chosen. Equality is by value over all six fields,
 * and the getters return the fields unchanged.
 */
package app.backdrops;

import databinding.CardBinding;

public final class PrimaryTile {
    public final CardBinding bind;
    public final int icon;
    public final int label;
    public final int subtitle;
    public final int accent;
    public final kotlin.jvm.functions.Function0 onClick;

    public PrimaryTile(CardBinding bind, int icon, int label, int subtitle, int accent, kotlin.jvm.functions.Function0 onClick) {
        this.bind = bind;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.accent = accent;
        this.onClick = onClick;
    }

    // The fields under the names the home screen reads them by.
    public final CardBinding getCard() {
        return bind;
    }

    public final int getIconRes() {
        return icon;
    }

    public final int getTitleRes() {
        return label;
    }

    public final int getSubtitleRes() {
        return subtitle;
    }

    public final int getColorRes() {
        return accent;
    }

    public final kotlin.jvm.functions.Function0 getAction() {
        return onClick;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PrimaryTile)) {
                return false;
            }
            PrimaryTile primaryTile = (PrimaryTile) obj;
            // bind and onClick are compared through their own equals, so calling this on a tile
            // whose own bind or onClick is null can throw NullPointerException, unlike
            // SecondaryTile.
            if (!this.bind.equals(primaryTile.bind) || this.icon != primaryTile.icon || this.label != primaryTile.label || this.subtitle != primaryTile.subtitle || this.accent != primaryTile.accent || !this.onClick.equals(primaryTile.onClick)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 and adds onClick's hash last, wrapping silently on
        // int overflow. With hashes bind 1, icon 2, label 3, subtitle 4, accent 5 and onClick 6 it
        // gives ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571.
        return this.onClick.hashCode() + ((((((((((this.bind.hashCode() * 31) + this.icon) * 31) + this.label) * 31) + this.subtitle) * 31) + this.accent) * 31));
    }

    public final String toString() {
        return "PrimaryTile(bind=" + this.bind + ", icon=" + this.icon + ", label=" + this.label + ", subtitle=" + this.subtitle + ", accent=" + this.accent + ", onClick=" + this.onClick + ")";
    }
}
