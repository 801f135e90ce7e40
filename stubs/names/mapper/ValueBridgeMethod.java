// Names the AdapterMethod of a value-form adapter method (one value in, one out), AdapterMethodsFactory.
package mapper;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ValueBridgeMethod extends BridgeMethod {
    public final Type[] parameterTypes;
    public final Type returnType;
    public final Set qualifierAnnotations;
    public final Set returnTypeAnnotations;
    public final int kind;

    public ValueBridgeMethod(Type type, Set annotations, Object adapter, Method method, int parameterCount, boolean nullable,
            Type[] parameterTypes, Type returnType, Set qualifierAnnotations, Set returnTypeAnnotations, int kind) {
        super(type, annotations, adapter, method, parameterCount, nullable);
        this.parameterTypes = parameterTypes;
        this.returnType = returnType;
        this.qualifierAnnotations = qualifierAnnotations;
        this.returnTypeAnnotations = returnTypeAnnotations;
        this.kind = kind;
    }
}
