package app.auth;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Credentials and portal address of a login session.
 */
public final class Session {
    public final String username;
    public final String password;
    public final String portalBaseUrl;
    /** The portal address under the name the login renderer reads. */
    public final String portalUrl;

    public Session(String username, String password, String portalBaseUrl) {
        // Only portalBaseUrl is checked. Username and password are accepted as null.
        Intrinsics.checkNotNullParameter(portalBaseUrl, "portalBaseUrl");
        this.username = username;
        this.password = password;
        this.portalBaseUrl = portalBaseUrl;
        this.portalUrl = portalBaseUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when all three fields match, including the password.
        if (this == o) return true;
        if (!(o instanceof Session)) return false;
        Session other = (Session) o;
        if (!Intrinsics.areEqual(username, other.username)) return false;
        if (!Intrinsics.areEqual(password, other.password)) return false;
        if (!Intrinsics.areEqual(portalBaseUrl, other.portalBaseUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal sessions hash alike. A null
        // username hashes as 0.
        int hash = HashUtils.combineHash(
                (username == null ? 0 : username.hashCode()) * 31,
                31, password
        );
        return portalBaseUrl.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "Session(username=" +
            username +
            ", password=" +
            password +
            ", portalBaseUrl=" +
            portalBaseUrl +
            ")";
    }
}
