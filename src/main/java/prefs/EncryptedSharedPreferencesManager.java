package prefs;

import android.content.Context;

import settings.SettingsStore;

/** The app's settings store (settings.SettingsStore) as the DI graph names it. */
public class EncryptedSharedPreferencesManager extends SettingsStore {
    public EncryptedSharedPreferencesManager(Context context) {
        super(context);
    }
}
