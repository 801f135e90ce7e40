// Names kotlin-reflect's shaded ClassId (kotlin-reflect is not a dependency; a class name string).
package m4;

public final class b_2 {
    public final String fqName;

    public b_2(String fqName) {
        this.fqName = fqName;
    }

    @Override
    public String toString() {
        return fqName;
    }
}
