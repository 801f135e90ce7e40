// Names com.squareup.moshi.internal.Util: jsonAnnotations (the @JsonQualifier annotations).
package jsonutil;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.util.Set;

public final class JsonUtil {
    private JsonUtil() {}

    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        return Util.jsonAnnotations(annotations);
    }
}
