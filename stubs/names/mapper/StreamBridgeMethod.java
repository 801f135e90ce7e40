// Names the AdapterMethod of a stream-form adapter method (JsonWriter/JsonReader first), AdapterMethodsFactory.
package mapper;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class StreamBridgeMethod extends BridgeMethod {
    public final int firstDelegate;
    public final int kind;

    public StreamBridgeMethod(Type type, Set annotations, Object adapter, Method method, int parameterCount,
            int firstDelegate, boolean nullable, int kind) {
        super(type, annotations, adapter, method, parameterCount, nullable);
        this.firstDelegate = firstDelegate;
        this.kind = kind;
    }
}
