// Names kotlin.ResultKt (s = createFailure: the failure value runCatching keeps for a thrown exception).
package D0;

public final class b_2 {
    private b_2() {
    }

    /** V = ResultKt.throwOnFailure: rethrows the failure a resumed continuation was handed. */
    public static void V(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object s(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
