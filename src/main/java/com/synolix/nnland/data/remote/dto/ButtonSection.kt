/*
 * Holds three button visibility flags, each false by default, so ButtonSection() shows none of
 * them.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The flags are nullable, so a key sent as JSON null gives null, not false.
 */
@JsonClass(generateAdapter = true)
data class ButtonSection(

    @Json(name = "show_signup")
    val showSignup: Boolean? = false,

    @Json(name = "show_telegram")
    val showTelegram: Boolean? = false,

    @Json(name = "show_whatsapp")
    val showWhatsapp: Boolean? = false
)
