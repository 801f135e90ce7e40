package app.tasks

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleCoroutineScope
import api.BackendApi
import app.data.dao.AppMessageDao
import com.google.android.play.core.appupdate.AppUpdateManager
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.SettingsStore

/** The home's resume block: pending notifications, then an unacknowledged announcement. */
@Suppress("UNUSED_PARAMETER")
fun AnnouncementCheckAction(
    preferences: SettingsStore,
    service: BackendApi?,
    repository: AppMessageDao?,
    categoriesActivity: CategoriesActivity,
    lifecycleOwner: LifecycleCoroutineScope,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit =
    { AnnouncementCheckAction(preferences, service, repository, categoriesActivity, lifecycleOwner)() }

/** The home's in-app update block: starts a flexible update when Play offers one. */
@Suppress("UNUSED_PARAMETER")
fun AppUpdateLauncher(
    updateManager: AppUpdateManager,
    updateCallback: ActivityResultLauncher<IntentSenderRequest>,
    activity: CategoriesActivity,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit =
    { AppUpdateLauncher(E1.e_2(updateManager), updateCallback, activity).run() }

/** An IntentSenderRequest from its four parts (its constructor is internal to androidx.activity). */
fun IntentSenderRequest(intentSender: IntentSender, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int): IntentSenderRequest =
    IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
