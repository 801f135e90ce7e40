/*
 * Value holder for a pairing ticket: the code shown to the user, the token for the pairing, and
 * its lifetime as an int.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class PairingTicket {

    public final String displayCode;

    public final String pairingToken;

    public final int expiresIn;

    /**
     * Neither string is checked for null here, yet hashCode calls hashCode on both, so a null
     * displayCode or pairingToken makes hashing throw.
     */
    public PairingTicket(String displayCode, String pairingToken, int expiresIn) {
        this.displayCode = displayCode;
        this.pairingToken = pairingToken;
        this.expiresIn = expiresIn;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairingTicket)) {
            return false;
        }
        PairingTicket pairingTicket = (PairingTicket) other;
        return Intrinsics.areEqual(this.displayCode, pairingTicket.displayCode) && Intrinsics.areEqual(this.pairingToken, pairingTicket.pairingToken) && this.expiresIn == pairingTicket.expiresIn;
    }

    public int hashCode() {
        // Hash is (display * 31 + token) * 31 + expiresIn; for example, string hashes 1 and 2 with
        // expiresIn 300 give 33 * 31 + 300 = 1,323.
        return (((this.displayCode.hashCode() * 31) + this.pairingToken.hashCode()) * 31) + this.expiresIn;
    }

    public String toString() {
        return "PairingTicket(displayCode=" + this.displayCode + ", pairingToken=" + this.pairingToken + ", expiresIn=" + this.expiresIn + ")";
    }
}
