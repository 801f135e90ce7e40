package app.catalog;

/** Outcome of a bootstrap load: {@link SuccessResult} with the config or {@link FailureResult} with the error. */
public abstract class Result {
}
