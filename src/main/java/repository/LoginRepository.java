package repository;

import api.ApiService;

import app.sync.CatalogSync;
import app.sync.SyncManager;

import settings.SettingsStore;

/** The sync manager (app.sync.SyncManager) as the DI graph names it. */
public class LoginRepository extends SyncManager {
    public LoginRepository(SettingsStore prefs, ApiService xtream, CatalogSync catalogSync) {
        super(prefs, xtream, catalogSync);
    }
}
