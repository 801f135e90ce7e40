/*
 * Converts the RegisterReq model to and from a JSON object with the keys session_id, account_key,
 * device_name and device_kind. session_id and device_kind are required non-null strings read
 * through one adapter, while account_key and device_name go through a nullable adapter. Reading
 * ignores unknown keys and always builds the model directly. An absent or null optional key just
 * becomes null, with no default applied, whereas an absent or null required key throws.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.RegisterReq
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_RegisterReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterReq>() {
    /**
     * Indices 0 to 3 follow this order; note that device_kind, at index 3, is required even though
     * it comes after two optional keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "account_key", "device_name", "device_kind")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "session_id")

    /**
     * This adapter accepts JSON null, so account_key and device_name never raise unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "account_key")

    override fun fromJson(reader: JsonReader): RegisterReq {
        reader.beginObject()
        var sessionId: String? = null
        var accountKey: String? = null
        var deviceName: String? = null
        var deviceKind: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                // An absent key and an explicit null end the same way here: both leave accountKey
                // as null.
                1 -> {
                    accountKey = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    deviceName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    deviceKind = stringAdapter.fromJson(reader)
                    if (deviceKind == null) {
                        throw Util.unexpectedNull("device_kind", "device_kind", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required keys are checked in order, so a body missing both session_id and device_kind
        // reports session_id.
        return RegisterReq(
            sessionId = sessionId ?: throw Util.missingProperty("session_id", "session_id", reader),
            accountKey = accountKey,
            deviceName = deviceName,
            deviceKind = deviceKind ?: throw Util.missingProperty("device_kind", "device_kind", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("account_key")
        nullableStringAdapter.toJson(writer, value.accountKey)
        writer.name("device_name")
        nullableStringAdapter.toJson(writer, value.deviceName)
        writer.name("device_kind")
        stringAdapter.toJson(writer, value.deviceKind)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact length: 21 characters for the prefix, 25 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PairingClient.RegisterReq").append(')')
    }
}
