package home

import app.browse.ChannelListCallback
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.synolix.nnland.ui.categories.CategoriesActivity

/**
 * The home's handler of the update info (ChannelListCallback [mode] 1): a downloaded update asks
 * to restart. The info and manager are handed on under the shrunk names that callback reads.
 */
fun UpdateInfoHandler(activity: CategoriesActivity, manager: AppUpdateManager, mode: Int): (AppUpdateInfo) -> Unit {
    val callback = ChannelListCallback(activity, E1.e_2(manager), mode)
    return { info -> callback.invoke(E1.a_2(info)) }
}
