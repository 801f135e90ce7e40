/*
 * Value type for one player option row; two rows are equal only when key, srvKey and label all
 * match. hashCode calls key.hashCode and label.hashCode directly, so a null key or label throws
 * there, while a null srvKey hashes as 0.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row in the player options list.
 */
public final class SettingsRow {
    public final String key;
    public final String srvKey;
    public final String label;

    public SettingsRow(String key, String srvKey, String label) {
        this.key = key;
        this.srvKey = srvKey;
        this.label = label;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsRow)) {
            return false;
        }
        SettingsRow other = (SettingsRow) o;
        String str = other.key;
        String firstOrEmpty = this.key;
        // Intrinsics.areEqual treats two nulls as equal, so two rows that both have a null srvKey
        // still compare equal.
        if (!Intrinsics.areEqual(firstOrEmpty, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(srvKey, other.srvKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int keyHash = key.hashCode() * 31;
        // Example with a null srvKey: the result is (key.hashCode()*31 + 0)*31 + label.hashCode().
        return (keyHash + (srvKey == null ? 0 : srvKey.hashCode())) * 31 + label.hashCode();
    }

    public String toString() {
        return "Row(key=" + key + ", srvKey=" + srvKey + ", label=" + label + ")";
    }
}
