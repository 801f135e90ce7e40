/*
 * Reads the stored session and account values from the activity's prefs, formats each as a labeled
 * line and shows them together in a confirmation dialog with a single OK action.
 */
package app.settings

import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun SettingsActivity.accountInfoDialogTask() {
    val prefs = getPrefs()
    val user = prefs.getSetting("session.username") ?: ""
    val status = prefs.getSetting("account.status") ?: ""
    val expRaw = prefs.getSetting("account.exp_date") ?: ""
    val maxConns = prefs.getSetting("account.max_connections") ?: ""
    val activeConns = prefs.getSetting("account.active_connections") ?: ""
    val isTrial = prefs.getSetting("account.is_trial") ?: ""
    // The expiry date is stored in epoch seconds
    val expText = expRaw.toLongOrNull()?.let {
        // Seconds are multiplied by 1000 because Date takes milliseconds; a missing or non-numeric
        // value yields "-".
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(it * 1000L))
    } ?: "-"
    val body = buildString {
        // The username is printed as stored, even when empty, while the other fields fall back to
        // "-".
        appendLine("${getString(R.string.settings_account_username)}: $user")
        appendLine("${getString(R.string.settings_account_status)}: ${status.takeIf { it.isNotBlank() } ?: "-"}")
        appendLine("${getString(R.string.settings_account_expiry)}: $expText")
        appendLine("${getString(R.string.settings_account_max_conn)}: ${maxConns.takeIf { it.isNotBlank() } ?: "-"}")
        appendLine("${getString(R.string.settings_account_active_conn)}: ${activeConns.takeIf { it.isNotBlank() } ?: "-"}")
        // The trial line appears only for "1" or "true" in any letter case; any other value,
        // including empty, omits it.
        if (isTrial == "1" || isTrial.equals("true", ignoreCase = true))
            appendLine(getString(R.string.settings_account_trial_yes))
    }.trim()
    showConfirmDialog(getString(R.string.settings_account_info_title), body, getString(R.string.settings_action_ok))
}
