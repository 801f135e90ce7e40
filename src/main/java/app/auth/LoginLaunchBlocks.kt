package app.auth

import android.app.Application
import com.synolix.nnland.domain.model.Panel
import com.synolix.nnland.ui.login.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view model of the login screen, under the getter name the login collector calls. */
fun LoginActivity.getViewModel(): LoginViewModel = viewModel

/** The launch block of LoginActivity: collects the login state while the screen is started. */
@Suppress("UNUSED_PARAMETER")
fun LoginLifecycleLauncher(activity: LoginActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { loginLifecycleLauncher(activity) }

/** The launch block of a login submit: authenticates and updates the login state. */
@Suppress("UNUSED_PARAMETER")
fun XtreamLoginCoroutine(
    viewModel: LoginViewModel,
    panel: Panel,
    username: String,
    password: String,
    application: Application,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { XtreamLoginCoroutine(viewModel, panel, username, password, application)() }
