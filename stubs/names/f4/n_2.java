// Names kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (kotlin-reflect is not a dependency).
package f4;

public interface n_2 {
}
