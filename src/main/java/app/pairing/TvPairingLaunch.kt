package app.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the TV's poll loop ([TvPairingStarter.run]) in this scope. */
internal fun CoroutineScope.launch(block: TvPairingStarter): Job = launch { block.run() }
