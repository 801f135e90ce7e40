/*
 * Runs StreamCacheLoader.load on the IO dispatcher and suspends the caller until the sync
 * finishes.
 */
package app.player

import com.synolix.nnland.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamCacheStarter(private val activity: PlayerActivity) {

    suspend fun start() {
        withContext(Dispatchers.IO) {
            StreamCacheLoader(activity).load()
        }
    }
}
