// Names kotlinx.coroutines.Job (the job a coroutine launch returns; cancel = Job.cancel); hands on to the job it wraps.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.InternalForInheritanceCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Job

class LaunchedJob(@JvmField val job: Job) : Job by job
