package com.synolix.nnland.ui.guide

import app.guide.ClockUpdater
import app.guide.GuideLifecycleLauncher
import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The guide screen launches its two loops as coroutine blocks; each loop starts its own job in the
// screen's lifecycle scope, which the block waits on and cancels with itself.

/** The render loop: each guide state is drawn while the screen is started. */
@Suppress("UNUSED_PARAMETER")
fun GuideLifecycleLauncher(activity: GuideActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val job = GuideLifecycleLauncher(activity).invoke()
    try { job.join() } finally { job.cancel() }
}

/** The clock: the time every 30 seconds. */
@Suppress("UNUSED_PARAMETER")
fun ClockUpdater(activity: GuideActivity, timeFormat: SimpleDateFormat, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val job = ClockUpdater(activity, timeFormat).invoke()
    try { job.join() } finally { job.cancel() }
}
