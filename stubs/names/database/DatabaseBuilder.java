// Names androidx.room.RoomDatabase.Builder (R8 inlined its setters into field writes): migrations and their
// versions, requireMigration, allowDestructiveMigrationOnDowngrade; build() builds the real database.
package database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import migration.SchemaMigration;

public final class DatabaseBuilder<T extends RoomDatabase> {
    private final Context context;
    private final Class<T> klass;
    private final String name;
    /**
     * Never read by build(); only migrations added to migrationContainer reach Room.
     */
    public HashSet<Integer> migrationVersions;
    public final MigrationContainer migrationContainer = new MigrationContainer();
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade = false;

    public DatabaseBuilder(Context context, Class<T> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    /** Names RoomDatabase.MigrationContainer. */
    public static final class MigrationContainer {
        final List<SchemaMigration> migrations = new ArrayList<>();

        public void addMigrations(SchemaMigration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
        }
    }

    public T build() {
        RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, klass, name);
        builder.addMigrations(migrationContainer.migrations.toArray(new SchemaMigration[0]));
        // When requireMigration is false, destructive downgrade is turned on as well, whatever
        // allowDestructiveMigrationOnDowngrade holds.
        if (!requireMigration) {
            // requireMigration false with destructive downgrade is fallbackToDestructiveMigration().
            builder.fallbackToDestructiveMigration();
        } else if (allowDestructiveMigrationOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
