// Names kotlin.jvm.internal.Lambda (base of compiled Kotlin lambdas; arity fixed by the constructor).
package jvminternal;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
