// Names kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference: receiver, owner class and JVM signature; only equals and hashCode are used).
package app.reflect;

public final class MethodReference {
    public final Object receiver;
    public final Class<?> owner;
    public final String signature;

    public MethodReference(Object receiver, Class<?> owner, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.signature = signature;
    }

    /** The function's name: the signature up to its parameter list. */
    public String getName() {
        int paren = signature.indexOf('(');
        return paren < 0 ? signature : signature.substring(0, paren);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MethodReference)) {
            return false;
        }
        MethodReference that = (MethodReference) other;
        return receiver == that.receiver && owner.equals(that.owner) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + getName().hashCode()) * 31 + signature.hashCode();
    }
}
