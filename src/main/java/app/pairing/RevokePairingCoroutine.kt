/*
 * Revokes one pairing by posting its session id to the revoke endpoint. It then shows a short
 * toast with the outcome and reloads the device list whether or not the revoke worked, so the
 * screen matches the server.
 */
package app.pairing

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.synolix.nnland.R
import com.synolix.nnland.ui.pairing.PairedDevicesActivity
import com.synolix.nnland.ui.pairing.`PairingClient$SessionReq`
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

suspend fun PairedDevicesActivity.revokePairing(request: app.pairing.PairingRequest) {
    runCatching {
        val client = pairingClient
        val body = client.sessionReqAdapter.toJson(`PairingClient$SessionReq`(request.sessionId))!!
        client.request("POST", "api/tv/pair/revoke", body, client.statusRespAdapter)
    }.onFailure { if (it is CancellationException) throw it }.also { result ->
        Toast.makeText(
            this,
            if (result.isSuccess) R.string.tv_paired_revoke_success else R.string.tv_paired_action_failed,
            Toast.LENGTH_SHORT
        ).show()
        // The reload runs in a new coroutine, so this function returns without waiting for it.
        lifecycleScope.launch { loadPairedDevices() }
    }
}
