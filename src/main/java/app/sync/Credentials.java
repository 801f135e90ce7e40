/*
 * Value holder for a base URL plus a user and a pass, with equality and hashing over all three
 * strings.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {
    public final String baseUrl;
    public final String pass;
    public final String user;

    public Credentials(final String baseUrl, final String user, final String pass) {
        // Null arguments throw here, so equals and hashCode never meet a null field.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(pass, "pass");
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
        if (!Intrinsics.areEqual(this.baseUrl, credentials.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, credentials.user)) {
            return false;
        }
        return Intrinsics.areEqual(this.pass, credentials.pass);
    }

    @Override
    public final int hashCode() {
        // Equals ((baseUrl * 31 + user) * 31 + pass), the same field order equals uses, so equal
        // objects hash equally.
        return this.pass.hashCode() + (this.baseUrl.hashCode() * 31 + this.user.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The output includes all three fields as given.
        final StringBuilder sb = new StringBuilder("Creds(baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", pass=");
        return sb.append(this.pass).append(")").toString();
    }
}
