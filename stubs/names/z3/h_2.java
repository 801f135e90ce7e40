// Names kotlin.jvm.internal.FunctionReferenceImpl (a bound `::member` reference; used as a field type).
package z3;

@SuppressWarnings("rawtypes")
public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
