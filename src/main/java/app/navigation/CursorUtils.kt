package app.navigation

import android.content.Context
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity

/** Navigation helper of the home screen: the content update of the saved session. */
object CursorUtils {
    /** Starts the content update (catalog sync) for these credentials and portal address. */
    @JvmStatic
    fun launchContentUpdate(context: Context, username: String, password: String, portalUrl: String) {
        ContentUpdateActivity.start(context, username, password, portalUrl)
    }
}
