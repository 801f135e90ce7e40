/*
 * Value type for one dashboard tile, made of a string id plus icon and label resource ids. Two
 * tiles are equal when all three fields match.
 */
package app.settings;

public final class SettingsTile {
    public final String id;
    public final int iconRes;
    public final int labelRes;

    public SettingsTile(String id, int iconRes, int labelRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsTile) {
                SettingsTile settingsTile = (SettingsTile) obj;
                String str = settingsTile.id;
                String firstOrEmpty = this.id;
                // equals is called on this tile's id, so a null id throws here unless the other
                // object is the same instance.
                if (firstOrEmpty.equals(str) && this.iconRes == settingsTile.iconRes && this.labelRes == settingsTile.labelRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as (id.hashCode()*31 + iconRes)*31 + labelRes, which matches the
        // fields that equals compares.
        return this.labelRes + ((this.iconRes + (this.id.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "SettingsTile(id=" + this.id + ", iconRes=" + this.iconRes + ", labelRes=" + this.labelRes + ")";
    }
}
