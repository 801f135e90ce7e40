package com.synolix.nnland.ui.pairing

import api.ApiService
import com.squareup.moshi.Moshi
import com.synolix.nnland.data.remote.dto.XtreamAuthResponse
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters
import okhttp3.OkHttpClient

/**
 * The TV's panel login with the credentials a phone sent: the Xtream auth call
 * (`player_api.php?username=&password=`) against the panel the phone named.
 */
object XtreamRawApi {
    private val api: ApiService by lazy {
        // Every call passes the full panel URL, so the base is never used.
        ApiService.create("http://placeholder.local/", OkHttpClient(), Moshi.Builder().add(XtreamLenientAdapters).build())
    }

    suspend fun login(panelUrl: String, creds: TVPairingActivity.PairedCredentials): XtreamAuthResponse =
        api.authenticate(panelUrl, creds.username, creds.password)
}
