// Names kotlin.Result (a = exceptionOrNull-impl: the exception a runCatching value holds, else null).
package l3;

public final class k_2 {
    private k_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
