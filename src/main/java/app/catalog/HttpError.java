package app.catalog;

/** An error answer from a server over HTTP (ServerError: its status code and body). */
public abstract class HttpError extends AppUtils {
}
