// Names androidx.room.Room.databaseBuilder(context, klass, name).
package dbfactory;

import android.content.Context;

import androidx.room.RoomDatabase;

import database.DatabaseBuilder;

public final class DatabaseFactory {
    private DatabaseFactory() {}

    public static <T extends RoomDatabase> DatabaseBuilder<T> newBuilder(Context context, Class<T> klass, String name) {
        return new DatabaseBuilder<>(context, klass, name);
    }
}
