/*
 * Contract for a title matcher that exposes an integer priority and a string test.
 */
package app.catalog;

public interface TitleFilter {
    int priority();
    boolean matches(String str);
}
