package repository;

import app.sync.CatalogSync;
import app.sync.CategorySync;
import app.sync.RevisionCounter;

import com.synolix.nnland.data.local.db.AppDatabase;

import settings.SettingsStore;

/** The catalog sync (app.sync.CatalogSync) as the DI graph names it. */
public class PlaylistRepository extends CatalogSync {
    public PlaylistRepository(CategorySync downloader, AppDatabase appDatabase, SettingsStore prefs, RevisionCounter revision) {
        super(downloader, appDatabase, prefs, revision);
    }
}
