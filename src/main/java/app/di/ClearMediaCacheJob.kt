package app.di

import android.content.Context

/**
 * Start-up job: deletes the player's disk cache (cacheDir/media-cache, made by MediaEngine) left
 * by the last run. Never throws.
 */
@Suppress("FunctionName")
fun ClearMediaCacheJob(context: Context) {
    runCatching { context.cacheDir.resolve("media-cache").deleteRecursively() }
}
