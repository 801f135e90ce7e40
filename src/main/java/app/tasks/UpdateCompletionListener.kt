package app.tasks

import app.categories.CategoriesActivityHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.synolix.nnland.ui.categories.CategoriesActivity

/** Install listener of the flexible in-app update: once downloaded, the home screen asks to restart. */
class UpdateCompletionListener(
    private val activity: CategoriesActivity,
    private val manager: AppUpdateManager,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) CategoriesActivityHelper.handleState(activity, manager)
    }
}
