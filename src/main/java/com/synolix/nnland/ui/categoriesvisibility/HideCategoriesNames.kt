package com.synolix.nnland.ui.categoriesvisibility

import settings.SettingsStore

/** SettingsStore's read under the name the screen uses. */
suspend fun SettingsStore.getString(key: String): String? = getSetting(key)
