// Names kotlin-reflect's annotation-loading visitor (an AnnotationArgumentVisitor with its argument map f;
// kotlin-reflect is not a dependency).
package o;

import java.util.HashMap;

public abstract class j1_2 implements f4.m_2 {
    public final HashMap<Object, Object> f = new HashMap<>();
}
