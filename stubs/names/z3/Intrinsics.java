// Names kotlin.jvm.internal.Intrinsics (its own names, and the shrinker's short ones: a = areEqual, b = checkNotNull, d = checkNotNullExpressionValue, e = checkNotNullParameter, h = throwUninitializedPropertyAccessException).
package z3;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return i.a(first, second);
    }

    public static void b(Object value) {
        i.b(value);
    }

    public static void d(Object value, String expression) {
        i.d(value, expression);
    }

    public static void e(Object value, String paramName) {
        i.e(value, paramName);
    }

    public static void h(String propertyName) {
        i.h(propertyName);
    }

    /** Intrinsics.areEqual(first, second): null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
