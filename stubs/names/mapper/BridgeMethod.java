// Names com.squareup.moshi.AdapterMethodsFactory.AdapterMethod: one @ToJson/@FromJson method of an adapter object.
package mapper;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Holds fields only, while Moshi's AdapterMethod also defines toJson and fromJson.
 */
public abstract class BridgeMethod {
    public final Type type;
    public final Set annotations;
    public final Object adapter;
    public final Method method;
    public final int parameterCount;
    public final boolean nullable;

    protected BridgeMethod(Type type, Set annotations, Object adapter, Method method, int parameterCount, boolean nullable) {
        this.type = type;
        this.annotations = annotations;
        this.adapter = adapter;
        this.method = method;
        this.parameterCount = parameterCount;
        this.nullable = nullable;
    }
}
