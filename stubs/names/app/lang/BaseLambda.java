// Names kotlin.jvm.internal.Lambda (base of compiled Kotlin lambdas; arity fixed by the constructor).
package app.lang;

public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected BaseLambda(int arity) {
        super(arity);
    }
}
