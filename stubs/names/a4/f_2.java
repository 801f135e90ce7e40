// Names kotlin-reflect's TypeParameterResolver (kotlin-reflect is not a dependency).
package a4;

public interface f_2 {
}
