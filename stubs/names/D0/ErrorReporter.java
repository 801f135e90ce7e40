// Names kotlin.ResultKt.createFailure: wraps a thrown exception as a runCatching failure value
// (an l3.Failure, which the callers test with instanceof).
package D0;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static Object report(Throwable exception) {
        return new l3.Failure(exception);
    }
}
