package update

import com.google.android.play.core.install.InstallStateUpdatedListener

/** The in-app update's install listener, registered by AppUpdateLauncher and removed when the home screen goes. */
object UpdateListenerHolder {
    @JvmStatic
    var listener: InstallStateUpdatedListener? = null
}
