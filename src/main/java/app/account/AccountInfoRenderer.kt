/*
 * Loads account details off the main thread and fills the dialog's five info rows, formatting only
 * the expiry. The rows are bound after the load returns, on the caller's context.
 */
package app.account

import android.app.Activity
import app.catalog.AppUtils
import app.databinding.AccountDialogBinding
import app.ui.bindInfoRow
import com.synolix.nnland.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date
import settings.SettingsStore

class AccountInfoRenderer(
    private val binding: AccountDialogBinding,
    private val activity: Activity,
    private val dataStore: SettingsStore
) {

    suspend fun render() {
        // The store reads run on the IO dispatcher, and render resumes on its original dispatcher
        // before any row is touched.
        val info = withContext(Dispatchers.IO) {
            AccountInfoLoader(dataStore).load()
        }

        bindInfoRow(binding.usernameRow, R.string.account_username, info.username)
        bindInfoRow(binding.statusRow, R.string.account_status, info.status)
        // Only the expiry is reformatted; the other four values are shown exactly as stored.
        bindInfoRow(binding.expiresRow, R.string.account_expires, formatExpDate(info.expDate))
        bindInfoRow(binding.maxConnectionsRow, R.string.account_max_connections, info.maxConnections)
        bindInfoRow(binding.activeConnectionsRow, R.string.account_active_connections, info.activeConnections)
    }

    // The expiry is stored as epoch seconds; non-numeric values are shown unchanged.
    private fun formatExpDate(raw: String?): String? {
        // Null, blank or the literal text "null" all give null, so the row receives no value.
        if (raw.isNullOrBlank() || raw == "null") return null
        val ts = raw.toLongOrNull() ?: return raw
        // The seconds are multiplied by 1000 because Date takes milliseconds, so 86400 becomes
        // 86400000.
        return DateFormat.getDateInstance(DateFormat.LONG, AppUtils.getPrimaryLocale(activity.resources))
            .format(Date(ts * 1000L))
    }
}
