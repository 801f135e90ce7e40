// Names kotlin-reflect's shaded constant ArrayValue (kotlin-reflect is not a dependency): the collected values.
package r4;

public final class a_2 {
    public final P3.c_2 values;

    public a_2(P3.c_2 values) {
        this.values = values;
    }
}
