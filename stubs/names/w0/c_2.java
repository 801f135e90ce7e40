// Names androidx.sqlite.db.SupportSQLiteDatabase (k = execSQL).
package w0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface c_2 extends SupportSQLiteDatabase {
    default void k(String sql) {
        execSQL(sql);
    }
}
