// Names kotlin-reflect's shaded descriptors Name (kotlin-reflect is not a dependency; a name string).
package m4;

public final class f_2 {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
