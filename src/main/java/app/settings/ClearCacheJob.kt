package app.settings

import com.synolix.nnland.ui.settings.SettingsActivity
import java.io.File

/**
 * The clear-cache tile's work (ResultToaster runs it on IO, then toasts): empties the image loader's
 * memory and disk caches and deletes everything in the app's cache folders (the player's media cache,
 * old backups, HTTP caches). Files that can't be deleted are skipped.
 */
suspend fun loadResult(activity: SettingsActivity) {
    val loader = coil.Coil.imageLoader(activity)
    loader.memoryCache?.clear()
    loader.diskCache?.clear()
    listOfNotNull(activity.cacheDir, activity.externalCacheDir, activity.codeCacheDir).forEach { dir ->
        dir.listFiles()?.forEach { child: File -> runCatching { child.deleteRecursively() } }
    }
}
