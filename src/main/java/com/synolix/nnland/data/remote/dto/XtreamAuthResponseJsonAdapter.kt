/*
 * Reads and writes XtreamAuthResponse by matching JSON names. fromJson collects the four fields
 * and records in a bit mask which of the defaulted ones appeared. It then builds the object
 * through either the primary constructor or the Kotlin defaults constructor. toJson writes all
 * four names back. The user and server sections go through Moshi's adapters for their own types,
 * while error and message share one adapter qualified with LenientString.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.jvm.internal.DefaultConstructorMarker

import java.lang.reflect.Constructor

internal class XtreamAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<XtreamAuthResponse>() {
    /**
     * The index order here is what selectName returns and what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_info", "server_info",
        "error", "message")

    private val nullableUserInfoDtoAdapter: JsonAdapter<UserInfoDto?> =
        moshi.adapter(UserInfoDto::class.java, emptySet(), "userInfo")

    private val nullableServerInfoDtoAdapter: JsonAdapter<ServerInfoDto?> =
        moshi.adapter(ServerInfoDto::class.java, emptySet(), "serverInfo")

    private val nullableStringAtLenientStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(LenientString()), "error")

    override fun toString(): String = "GeneratedJsonAdapter(${"XtreamAuthResponse"})"

    /**
     * Caches the defaults constructor; Volatile makes a write from one thread visible to the
     * others, and a race can at worst repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<XtreamAuthResponse>? = null

    override fun fromJson(reader: JsonReader): XtreamAuthResponse? {
        var userInfo: UserInfoDto? = null
        var serverInfo: ServerInfoDto? = null
        var error: String? = null
        var message: String? = null
        // A set bit marks a parameter to default: bit 2 is error and bit 3 is message. userInfo
        // and serverInfo have no defaults, so they get no bit and stay null when absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userInfo = nullableUserInfoDtoAdapter.fromJson(reader)
                }
                1 -> {
                    serverInfo = nullableServerInfoDtoAdapter.fromJson(reader)
                }
                2 -> {
                    error = nullableStringAtLenientStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    message = nullableStringAtLenientStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped to keep the reader aligned with the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both optional fields clears bits 2 and 3, which gives 0xfffffff3, so the plain
        // constructor is enough. For example, if only error is present the mask is 0xfffffffb, and
        // the else path lets message take its default.
        return if (mask == 0xfffffff3.toInt()) {
            XtreamAuthResponse(
                userInfo,
                serverInfo,
                error,
                message,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<XtreamAuthResponse> =
                this.constructorRef ?: XtreamAuthResponse::class.java.getDeclaredConstructor(
                    UserInfoDto::class.java, ServerInfoDto::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                userInfo,
                serverInfo,
                error,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: XtreamAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_info")
        nullableUserInfoDtoAdapter.toJson(writer, value_.userInfo)
        writer.name("server_info")
        nullableServerInfoDtoAdapter.toJson(writer, value_.serverInfo)
        writer.name("error")
        nullableStringAtLenientStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAtLenientStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
