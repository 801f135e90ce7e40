package com.synolix.nnland.ui.settings

import binding.PlayerSettingsBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.PlayerSettingsRowBinding

// PlayerSettingsActivity.onCreate names the seven rows by older names; each row's label and action
// (PlayerSettingsAction 0-6) say which row it is, in the loader's order.
val PlayerSettingsBinding.connectionsRow: PlayerSettingsRowBinding get() = hwAccelRow
val PlayerSettingsBinding.qualityRow: PlayerSettingsRowBinding get() = bufferRow
val PlayerSettingsBinding.zoomRow: PlayerSettingsRowBinding get() = audioRow
val PlayerSettingsBinding.engineRow: PlayerSettingsRowBinding get() = autoplayRow
val PlayerSettingsBinding.audioLanguageRow: PlayerSettingsRowBinding get() = pipRow
val PlayerSettingsBinding.subtitleLanguageRow: PlayerSettingsRowBinding get() = backgroundRow

/** A toggle row's click: flips the stored value (its default when unset), then refreshes the rows. */
class PlayerSettingWriter(
    private val activity: PlayerSettingsActivity,
    private val key: String,
    private val defaultValue: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.settings.PlayerSettingRefresher(activity, key, defaultValue).refresh()
    }
}

/** A list row's click: the choice dialog with the stored value (or the default) preselected. */
class PlayerSettingsDialogCoroutine(
    private val activity: PlayerSettingsActivity,
    private val key: String,
    private val defaultValue: String,
    private val titleRes: Int,
    private val labels: Array<String>,
    private val values: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.settings.playerSettingsDialogCoroutine(activity, key, defaultValue, titleRes, labels, values)
    }
}

/** Reads the seven stored player settings and shows them in the rows. */
class PlayerSettingsLoader(
    private val activity: PlayerSettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.settings.PlayerSettingsLoader(activity).load()
    }
}
