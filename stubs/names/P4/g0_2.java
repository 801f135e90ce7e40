// Names a kotlin.jvm.internal.FunctionReferenceImpl subclass (a bound `::member` reference of arity 1,
// a Function1): invoke hands on to the named member of the bound receiver.
package P4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

@SuppressWarnings("rawtypes")
public class g0_2 extends FunctionReferenceImpl implements Function1 {
    /** The shrinker's selector of the merged reference classes (unused by the hand-on). */
    public final int kind;
    private transient Method target;

    public g0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Takes the first one-parameter method with this name and ignores the signature, whereas a
     * generated reference calls its exact member directly.
     */
    private Method target() {
        if (target == null) {
            Class<?> owner = getBoundReceiver() != null ? getBoundReceiver().getClass() : null;
            for (Class<?> c = owner; c != null && target == null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(getName()) && m.getParameterCount() == 1) {
                        m.setAccessible(true);
                        target = m;
                        break;
                    }
                }
            }
            if (target == null) throw new IllegalStateException("no member " + getName() + " on " + owner);
        }
        return target;
    }

    @Override
    public Object invoke(Object arg) {
        try {
            Object result = target().invoke(getBoundReceiver(), arg);
            return target().getReturnType() == void.class ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
