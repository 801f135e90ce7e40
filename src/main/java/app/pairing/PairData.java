/*
 * Value holder for the account credentials and server address a pairing hands over, with an
 * optional panel code.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;

public final class PairData {

    public final String username;

    public final String password;

    public final String host;

    public final String scheme;

    public final String panelCode;

    /**
     * Username, password, host and scheme must be non-null, or Intrinsics throws
     * NullPointerException naming the field; panelCode alone may be null.
     */
    public PairData(String username, String password, String host, String scheme, String panelCode) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        this.username = username;
        this.password = password;
        this.host = host;
        this.scheme = scheme;
        this.panelCode = panelCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairData)) {
            return false;
        }
        PairData pairData = (PairData) other;
        return Intrinsics.areEqual(this.username, pairData.username) && Intrinsics.areEqual(this.password, pairData.password) && Intrinsics.areEqual(this.host, pairData.host) && Intrinsics.areEqual(this.scheme, pairData.scheme) && Intrinsics.areEqual(this.panelCode, pairData.panelCode);
    }

    public int hashCode() {
        // Standard 31-multiplier hash over all five fields in order, with a null panelCode adding
        // 0; for example, field hashes 1, 2, 3, 4 and a null code give (((1*31+2)*31+3)*31+4)*31 =
        // 924,854.
        return (((((((this.username.hashCode() * 31) + this.password.hashCode()) * 31) + this.host.hashCode()) * 31) + this.scheme.hashCode()) * 31) + (this.panelCode == null ? 0 : this.panelCode.hashCode());
    }

    public String toString() {
        return "PairData(username=" + this.username + ", password=" + this.password + ", host=" + this.host + ", scheme=" + this.scheme + ", panelCode=" + this.panelCode + ")";
    }
}
