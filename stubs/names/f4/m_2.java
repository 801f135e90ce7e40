// Names kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (kotlin-reflect is not a
// dependency: the members are declared as the shrunk code calls them). i = visitEnd, j = visitClassLiteral,
// k = visitAnnotation, l = visitEnum, m = visit, n = visitArray.
package f4;

public interface m_2 {
    void i();

    void j(m4.f_2 name, r4.f_2 value);

    m_2 k(m4.b_2 classId, m4.f_2 name);

    void l(m4.f_2 name, m4.b_2 enumClassId, m4.f_2 enumEntryName);

    void m(m4.f_2 name, Object value);

    n_2 n(m4.f_2 name);
}
