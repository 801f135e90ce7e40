package app.sync;

import D.HashUtils;
import n.SwitchingProviderFactory;
import z3.Intrinsics;

/**
 * Equality and hashing cover baseUrl, user and pass together, so a changed password makes a
 * different key.
 */
public final class Credentials {
    public final String baseUrl;
    public final String pass;
    public final String user;

    public Credentials(final String baseUrl, final String user, final String pass) {
        Intrinsics.e(baseUrl, "baseUrl");
        Intrinsics.e(user, "user");
        Intrinsics.e(pass, "pass");
        this.baseUrl = baseUrl;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Credentials)) {
            return false;
        }
        final Credentials credentials = (Credentials)o;
        if (!Intrinsics.a(this.baseUrl, credentials.baseUrl)) {
            return false;
        }
        if (!Intrinsics.a(this.user, credentials.user)) {
            return false;
        }
        return Intrinsics.a(this.pass, credentials.pass);
    }

    @Override
    public final int hashCode() {
        return this.pass.hashCode() + HashUtils.h(this.baseUrl.hashCode() * 31, 31, this.user);
    }

    @Override
    public final String toString() {
        // The returned text includes pass unchanged.
        final StringBuilder sb = new StringBuilder("Creds(baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", pass=");
        return SwitchingProviderFactory.j(sb, this.pass, ")");
    }
}
