package com.synolix.nnland.ui.categories

import android.app.Activity
import app.settings.BackupFinishAction
import app.ui.common.DialogHelper
import settings.SettingsStore

/**
 * The home's two-button dialog (the clock check) under the names the home screen uses: the
 * positive button runs [onCancel] (the date settings action) and the negative one, or cancelling,
 * runs [onConfirm]; DialogHelper.showConfirmDialog with the action as its resumeAction.
 */
fun showMessageDialog(
    context: Activity,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    onConfirm: BackupFinishAction?,
    onCancel: y3.a_2?,
) {
    DialogHelper.showConfirmDialog(context, title, message, positiveText, negativeText, onConfirm, onCancel)
}

/** A setting of the store, under the name the home screen reads it by. */
suspend fun SettingsStore.getString(key: String): String? = getSetting(key)

/** Writes a setting of the store, under the name the home screen uses. */
suspend fun SettingsStore.putString(key: String, value: String?) = putSetting(key, value)
