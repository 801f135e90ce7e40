/*
 * Authenticates the panel code with the paired username and password through xtream.
 */
package com.synolix.nnland.ui.pairing

internal suspend fun TVPairingActivity.fetchTvCredentials(
    panelCode: String,
    creds: TVPairingActivity.PairedCredentials,
) = xtream.authenticate(
    panelCode,
    creds.username,
    creds.password
)
