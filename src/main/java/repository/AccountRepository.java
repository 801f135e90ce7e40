package repository;

import api.AccountApi;

import app.sync.BootstrapRepository;

import mapper.JsonMapper;

import settings.SettingsStore;

/** The backend bootstrap repository (app.sync.BootstrapRepository) as the DI graph names it. */
public class AccountRepository extends BootstrapRepository {
    public AccountRepository(AccountApi api, SettingsStore prefs, JsonMapper json) {
        super(api, prefs, json.moshi);
    }
}
