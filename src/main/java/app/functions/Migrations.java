/*
 * Exposes one Room migration from schema version 7 to 8, wrapped through
 * migration.SchemaMigration.of; the abstract class only holds this static constant.
 */
package app.functions;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migrations {
	// Schema 7 to 8 of media.db: creates the series_latest_episode table.
	public static final migration.SchemaMigration MIGRATION_7_8 = migration.SchemaMigration.of(new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase db) {
			// IF NOT EXISTS leaves an existing table untouched, so running this step twice does
			// not fail.
			db.execSQL("CREATE TABLE IF NOT EXISTS `series_latest_episode` (`seriesId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `episodeAddedAt` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `seriesLastModified` INTEGER NOT NULL, `computedAt` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
		}
	});
}
