/*
 * App details from a remote payload: name, latest version, APK link, release notes and three
 * on/off flags.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The flags fall back to false only when their key is absent, and their nullable type still allows
 * null.
 */
@JsonClass(generateAdapter = true)
data class AppSection(
    @Json(name = "name")            val name:            String?,
    @Json(name = "version_latest")  val versionLatest:   String?,
    @Json(name = "force_update")    val forceUpdate:     Boolean? = false,
    @Json(name = "apk_url")         val apkUrl:          String?,
    @Json(name = "release_notes")   val releaseNotes:    String?,
    @Json(name = "signup_enabled")  val signupEnabled:   Boolean? = false,
    @Json(name = "trial_enabled")   val trialEnabled:    Boolean? = false
)
