/*
 * Hands the ticket's pairing token to the activity's status polling.
 */
package app.pairing

import com.synolix.nnland.ui.pairing.TVPairingActivity

internal class TvPairingStarter(private val activity: TVPairingActivity, private val result: PairingTicket) {
    suspend fun run() {
        activity.pollPairingStatus(result.pairingToken)
    }
}
