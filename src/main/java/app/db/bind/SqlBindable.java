/*
 * Pairs an SQL string with a method that binds its parameters.
 */
package app.db.bind;

public interface SqlBindable {
    String getSql();

    void bind(SqlBinder binder);
}
