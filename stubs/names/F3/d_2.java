// Names kotlin.reflect.KClass (o = qualifiedName), over the Java class it stands for.
package F3;

public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String o() {
        return jClass.isAnonymousClass() || jClass.isLocalClass() ? null : jClass.getCanonicalName();
    }
}
