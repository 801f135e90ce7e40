// Names kotlin-reflect's JavaTypeResolver type reference (kotlin-reflect is not a dependency).
package a4;

public class a_2 {
}
