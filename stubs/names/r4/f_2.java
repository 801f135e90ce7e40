// Names kotlin-reflect's shaded ClassLiteralValue (kotlin-reflect is not a dependency).
package r4;

public final class f_2 {
    public final m4.b_2 classId;
    public final int arrayNestedness;

    public f_2(m4.b_2 classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }
}
