/*
 * Loads the paired-device list for the signed-in portal account into the activity. It reads the
 * stored session settings off the main thread, builds a per-user base URL and asks the pairing
 * client for the devices. It then either fills the adapter or shows a message, and hides the
 * progress indicator on every path that returns.
 */
package app.pairing

import android.view.View
import com.synolix.nnland.R
import com.synolix.nnland.ui.pairing.PairedDevicesActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.PortalUrlNormalizer

suspend fun PairedDevicesActivity.loadPairedDevices() {
    val binding = binding
    binding.progress.visibility = View.VISIBLE
    binding.emptyText.visibility = View.GONE

    val prefs = withContext(Dispatchers.IO) { loadSessionPrefs() }
    val username = prefs.first
    val host = prefs.second
    val scheme = prefs.third

    // Without both a username and a host no user URL can be built, so the network request is
    // skipped.
    if (username.isBlank() || host.isBlank()) {
        binding.progress.visibility = View.GONE
        showDevices(getString(R.string.tv_paired_no_session))
        return
    }

    val baseUrl = PortalUrlNormalizer.buildUserUrl("$scheme://$host", username)

    // Any failure other than cancellation becomes null and shows the action-failed message, not the empty-list one.
    val devices = runCatching {
        pairingClient.listDevices(baseUrl)
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()

    binding.progress.visibility = View.GONE

    when {
        devices == null -> showDevices(getString(R.string.tv_paired_action_failed))
        devices.isEmpty() -> showDevices(getString(R.string.tv_paired_empty))
        else -> {
            binding.emptyText.visibility = View.GONE
            adapter.items.clear()
            adapter.items.addAll(devices)
            adapter.notifyDataSetChanged()
        }
    }
}
