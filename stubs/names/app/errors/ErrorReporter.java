// Names kotlin.ResultKt (createFailure: the failure value runCatching keeps for a thrown exception).
package app.errors;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
