package com.synolix.nnland.ui.playstream

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import app.livetv.EpgLifecycleStarter
import app.livetv.LazyDependencyProvider
import app.livetv.ScaleModeSaver
import app.livetv.TrackChoice
import app.player.StringSelectListener
import app.player.TrackSelectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The forms in which the live TV screen hands its helpers on: a lazy initializer that is a Java
// Function0, coroutine blocks kept as classes, and dialog listeners that take ArrayLists.

/** `by lazy(LazyDependencyProvider(this, n))`: the provider's value, made on first use. */
@Suppress("UNCHECKED_CAST")
fun <T> lazy(initializer: LazyDependencyProvider): Lazy<T> = kotlin.lazy { initializer.invoke() as T }

/** Runs the screen's EPG collector (repeats with the lifecycle). */
fun CoroutineScope.launch(block: EpgLifecycleStarter): Job = launch { block.start() }

/** Saves the picture scale mode. */
fun CoroutineScope.launch(block: ScaleModeSaver): Job = launch { block.save() }

/** The VLC track dialog's listener over the track ids shown (null = off). */
fun StringSelectListener(ids: MutableList<String?>, spu: Boolean, activity: PlayStreamEpgActivity, mode: Int) =
    StringSelectListener(ArrayList<Any?>(ids), spu, activity, mode)

/** The ExoPlayer track dialog's listener over the choices shown and the groups they index. */
fun TrackSelectListener(
    choices: MutableList<TrackChoice>, player: ExoPlayer, trackType: Int, groups: List<Tracks.Group>, mode: Int,
) = TrackSelectListener(ArrayList<Any?>(choices), player, trackType, ArrayList<Any?>(groups), mode)
