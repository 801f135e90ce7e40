/*
 * Value type for a server-side HTTP failure, carrying the status code and an optional response
 * body. Equality, hashing and the text form cover both.
 */
package app.catalog;

public final class ServerError extends HttpError {
    public final int code;
    public final String body;

    public ServerError(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServerError)) return false;
        ServerError o = (ServerError) other;
        if (this.code != o.code) return false;
        if (!z3.i.a(this.body, o.body)) return false;
        return true;
    }

    public final int hashCode() {
        // The hash is code × 31 plus the body's hash, with a null body counting as 0, so code 500
        // with no body hashes to 15500.
        int h1 = ((Integer) this.code).hashCode() * 31;
        String str = this.body;
        return h1 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "ServerError(code=" + this.code + ", body=" + this.body + ")";
    }
}
