// Names androidx.room.migration.Migration; of() hands a real Migration on.
package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration extends Migration {
    private final Migration delegate;

    public SchemaMigration(Migration delegate) {
        super(delegate.startVersion, delegate.endVersion);
        this.delegate = delegate;
    }

    public static SchemaMigration of(Migration migration) {
        return migration instanceof SchemaMigration ? (SchemaMigration) migration : new SchemaMigration(migration);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        delegate.migrate(db);
    }
}
