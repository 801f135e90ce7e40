/*
 * Request and response bodies for the pairing endpoints, mapped to and from JSON by Moshi with one
 * adapter per class. Some fields recur across types: display_code is in CreateResp and RedeemReq,
 * pairing_token is in CreateResp and PollReq, and encrypted_credentials, ephemeral_public_key and
 * nonce are in RedeemReq and PollResp. A property with a default may be missing from incoming
 * JSON. A property without a default must be present or parsing fails.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire types for the pairing endpoints. The JSON keys are the snake_case names given in @Json.
 */
class PairingClient {

    /**
     * A response with no "devices" key reads as an empty list, not null.
     */
    @JsonClass(generateAdapter = true)
    data class ListResp(
        val devices: List<PairedDeviceDto> = emptyList(),
    )

    /**
     * Only session_id is required. A missing created_at reads as 0L, which looks the same as an
     * explicit 0, while a missing last_seen_at stays null.
     */
    @JsonClass(generateAdapter = true)
    data class PairedDeviceDto(
        @Json(name = "session_id") val sessionId: String,
        @Json(name = "device_name") val deviceName: String? = null,
        @Json(name = "device_kind") val deviceKind: String? = null,
        @Json(name = "ip_addr") val ipAddr: String? = null,
        @Json(name = "created_at") val createdAt: Long = 0L,
        @Json(name = "last_seen_at") val lastSeenAt: Long? = null,
    )

    /**
     * A missing "revoked" key reads as false, so only an explicit true marks the session revoked.
     */
    @JsonClass(generateAdapter = true)
    data class CheckResp(
        val revoked: Boolean = false,
        @Json(name = "revoked_at") val revokedAt: Long? = null,
    )

    @JsonClass(generateAdapter = true)
    data class CreateReq(
        val device: String,
        @Json(name = "tv_public_key") val tvPublicKey: String,
    )

    /**
     * None of the three fields has a default, so a response missing any of them fails to parse
     * instead of producing blanks.
     */
    @JsonClass(generateAdapter = true)
    data class CreateResp(
        @Json(name = "display_code") val displayCode: String,
        @Json(name = "pairing_token") val pairingToken: String,
        @Json(name = "expires_in") val expiresIn: Int,
    )

    @JsonClass(generateAdapter = true)
    data class LookupResp(
        @Json(name = "tv_public_key") val tvPublicKey: String,
        @Json(name = "device_kind") val deviceKind: String? = null,
    )

    /**
     * All four fields are required, and the three crypto fields travel together as strings.
     */
    @JsonClass(generateAdapter = true)
    data class RedeemReq(
        @Json(name = "display_code") val displayCode: String,
        @Json(name = "encrypted_credentials") val encryptedCredentials: String,
        @Json(name = "ephemeral_public_key") val ephemeralPublicKey: String,
        val nonce: String,
    )

    @JsonClass(generateAdapter = true)
    data class RedeemResp(
        val status: String,
    )

    @JsonClass(generateAdapter = true)
    data class PollReq(
        @Json(name = "pairing_token") val pairingToken: String,
    )

    /**
     * Only status is required. The three credential fields default to null, so a response carrying
     * just a status still parses.
     */
    @JsonClass(generateAdapter = true)
    data class PollResp(
        val status: String,
        @Json(name = "encrypted_credentials") val encryptedCredentials: String? = null,
        @Json(name = "ephemeral_public_key") val ephemeralPublicKey: String? = null,
        val nonce: String? = null,
    )

    /**
     * accountKey and deviceName are nullable but have no default, so callers must pass them
     * explicitly. With Moshi's default writer settings, a null value is left out of the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class RegisterReq(
        @Json(name = "session_id") val sessionId: String,
        @Json(name = "account_key") val accountKey: String?,
        @Json(name = "device_name") val deviceName: String?,
        @Json(name = "device_kind") val deviceKind: String,
    )

    @JsonClass(generateAdapter = true)
    data class SessionReq(@Json(name = "session_id") val sessionId: String)

    @JsonClass(generateAdapter = true)
    data class StatusResp(val status: String)

    @JsonClass(generateAdapter = true)
    data class ListReq(@Json(name = "account_key") val accountKey: String)

    /**
     * Both fields are optional, so any JSON object, even an empty one, parses as an error body.
     */
    @JsonClass(generateAdapter = true)
    data class ErrResp(
        val error: String? = null,
        val message: String? = null,
    )
}
