package startup

import app.tasks.ExpiryBannerTask
import com.synolix.nnland.ui.categories.CategoriesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.SettingsStore

/** The home's resume check of the session: the expiry notice when the account ends soon. */
@Suppress("UNUSED_PARAMETER")
fun SessionCheckTask(settings: SettingsStore, activity: CategoriesActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ExpiryBannerTask(settings, activity).run() }
