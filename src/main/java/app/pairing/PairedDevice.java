/*
 * Value holder for one paired device session: its id, name, kind, IP address, creation time and an
 * optional last-seen time. It also keeps a copy of the device name in a second field. Equality and
 * hash cover the six constructor fields but not that copy.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class PairedDevice {

    public final String sessionId;

    public final String deviceName;

    public final String deviceKind;

    public final String ip;

    public final long createdAt;

    public final Long lastSeenAt;

    /**
     * Only sessionId is checked for null; the name, kind, ip and lastSeenAt may all be null.
     */
    public PairedDevice(String sessionId, String deviceName, String deviceKind, String ip, long createdAt, Long lastSeenAt) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.deviceName = deviceName;
        this.deviceKind = deviceKind;
        this.ip = ip;
        this.createdAt = createdAt;
        this.lastSeenAt = lastSeenAt;
        // Copies deviceName so that both fields always hold the same value.
        this.name = deviceName;
    }

    /** The device name under the name the paired-devices dialog reads (ActionDispatcher kind 6). */
    public final String name;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairedDevice)) {
            return false;
        }
        PairedDevice pairedDevice = (PairedDevice) other;
        // createdAt is compared as a primitive, while lastSeenAt, a boxed Long, goes through
        // areEqual so that two nulls count as equal.
        return Intrinsics.areEqual(this.sessionId, pairedDevice.sessionId) && Intrinsics.areEqual(this.deviceName, pairedDevice.deviceName) && Intrinsics.areEqual(this.deviceKind, pairedDevice.deviceKind) && Intrinsics.areEqual(this.ip, pairedDevice.ip) && this.createdAt == pairedDevice.createdAt && Intrinsics.areEqual(this.lastSeenAt, pairedDevice.lastSeenAt);
    }

    public int hashCode() {
        // Each nullable field adds 0 when null; each step multiplies the running total by 31
        // before adding the next field.
        int iHashCode = this.sessionId.hashCode() * 31;
        String str = this.deviceName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.deviceKind;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ip;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        long j = this.createdAt;
        // Folds the 64-bit time into an int by XOR of its high and low halves; for example, (1L <<
        // 32) | 5 folds to 5 ^ 1 = 4.
        int i4 = (iHashCode4 + ((int) (j ^ (j >>> 32)))) * 31;
        Long l4 = this.lastSeenAt;
        return i4 + (l4 != null ? l4.hashCode() : 0);
    }

    public String toString() {
        return "PairedDevice(sessionId=" + this.sessionId + ", deviceName=" + this.deviceName + ", deviceKind=" + this.deviceKind + ", ip=" + this.ip + ", createdAt=" + this.createdAt + ", lastSeenAt=" + this.lastSeenAt + ")";
    }
}
