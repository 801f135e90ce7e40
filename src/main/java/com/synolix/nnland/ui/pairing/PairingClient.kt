package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonClass

/**
 * Wire types for the pairing endpoints. Generated adapters use property names verbatim as JSON
 * keys, so renaming a property changes the wire format.
 */
class PairingClient {

    /**
     * An absent devices key yields an empty list rather than a parse failure.
     */
    @JsonClass(generateAdapter = true)
    data class ListResp(
        val devices: List<PairedDeviceDto> = emptyList(),
    )

    /**
     * An absent created_at reads as 0 and cannot be told apart from a sent zero.
     */
    @JsonClass(generateAdapter = true)
    data class PairedDeviceDto(
        val session_id: String,
        val device_name: String? = null,
        val device_kind: String? = null,
        val ip_addr: String? = null,
        val created_at: Long = 0L,
        val last_seen_at: Long? = null,
    )

    @JsonClass(generateAdapter = true)
    data class CheckResp(
        val revoked: Boolean = false,
        val revoked_at: Long? = null,
    )

    @JsonClass(generateAdapter = true)
    data class CreateReq(
        val device: String,
        val tv_public_key: String,
    )

    @JsonClass(generateAdapter = true)
    data class CreateResp(
        val display_code: String,
        val pairing_token: String,
        val expires_in: Int,
    )

    @JsonClass(generateAdapter = true)
    data class LookupResp(
        val tv_public_key: String,
        val device_kind: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RedeemReq(
        val display_code: String,
        val encrypted_credentials: String,
        val ephemeral_public_key: String,
        val nonce: String,
    )

    @JsonClass(generateAdapter = true)
    data class RedeemResp(
        val status: String,
    )

    @JsonClass(generateAdapter = true)
    data class PollReq(
        val pairing_token: String,
    )

    /**
     * Only status is required; the credential fields default to null, so a status-only response
     * still parses.
     */
    @JsonClass(generateAdapter = true)
    data class PollResp(
        val status: String,
        val encrypted_credentials: String? = null,
        val ephemeral_public_key: String? = null,
        val nonce: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RegisterReq(
        val session_id: String,
        val account_key: String?,
        val device_name: String?,
        val device_kind: String,
    )

    @JsonClass(generateAdapter = true)
    data class SessionReq(val session_id: String)

    @JsonClass(generateAdapter = true)
    data class StatusResp(val status: String)

    @JsonClass(generateAdapter = true)
    data class ListReq(val account_key: String)

    @JsonClass(generateAdapter = true)
    data class ErrResp(
        val error: String? = null,
        val message: String? = null,
    )
}
