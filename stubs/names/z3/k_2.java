// Names kotlin.jvm.internal.Lambda (base of compiled Kotlin lambdas; arity fixed by the constructor).
package z3;

public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    protected k_2(int arity) {
        super(arity);
    }
}
