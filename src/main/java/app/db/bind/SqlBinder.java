/*
 * Binds typed values to numbered statement parameters and is closed when binding is done.
 */
package app.db.bind;

import java.io.Closeable;

public interface SqlBinder extends Closeable {
    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);
}
