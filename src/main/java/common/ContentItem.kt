/*
 * Shows the home screen's account dialog. The inflated AccountDialogBinding is its content; the
 * close button only dismisses, and logout launches the splash redirect on the given scope. The
 * account details are rendered into the same binding by a separate coroutine started after the
 * dialog is shown.
 */
package common

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import app.account.AccountInfoRenderer
import app.account.SplashRedirector
import app.databinding.AccountDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synolix.nnland.R
import kotlinx.coroutines.launch
import settings.SettingsStore

/** The account dialog of the home screen: the saved account's details and a sign-out. */
object ContentItem {
    @JvmStatic
    fun showDialog(activity: Activity, scope: LifecycleCoroutineScope, settings: SettingsStore) {
        val binding = AccountDialogBinding.inflate(activity.layoutInflater)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.home_account)
            .setView(binding.root)
            .setPositiveButton(R.string.close, null)
            .setNegativeButton(R.string.account_logout) { _, _ -> scope.launch { SplashRedirector(activity, settings).redirect() } }
            .show()
        // Rendering is launched after show, so the dialog can appear before its details are filled
        // in. Both coroutines end with the scope's lifecycle.
        scope.launch { AccountInfoRenderer(binding, activity, settings).render() }
    }
}
