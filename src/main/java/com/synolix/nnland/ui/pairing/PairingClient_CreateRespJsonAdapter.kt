/*
 * Converts a PairingClient.CreateResp to and from a JSON object with display_code, pairing_token
 * and expires_in. The two text fields share one String adapter and expires_in uses an Int adapter,
 * all taken from the supplied Moshi instance. Every field is required when reading, and toJson
 * writes them in that same order.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_CreateRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.CreateResp>() {
    /**
     * Indices 0 to 2 of this list match the branches of the when in fromJson, so reordering it
     * means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("display_code", "pairing_token", "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display_code")

    /**
     * Built for the primitive int type, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expires_in")

    override fun fromJson(reader: JsonReader): PairingClient.CreateResp {
        var displayCode: String? = null
        var pairingToken: String? = null
        var expiresIn: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_code", "display_code", reader)
                1 -> pairingToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairing_token", "pairing_token", reader)
                // A JSON null is rejected rather than stored, so expires_in can only be missing or
                // a number.
                2 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in", "expires_in", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so with display_code and expires_in both
        // absent the error names display_code.
        return PairingClient.CreateResp(displayCode = displayCode ?: throw Util.missingProperty("display_code", "display_code", reader), pairingToken = pairingToken ?: throw Util.missingProperty("pairing_token", "pairing_token", reader), expiresIn = expiresIn ?: throw Util.missingProperty("expires_in", "expires_in", reader))
    }

    /**
     * Passing null throws, and callers that must write null have to wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PairingClient.CreateResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_code")
        stringAdapter.toJson(writer, value.displayCode)

        writer.name("pairing_token")
        stringAdapter.toJson(writer, value.pairingToken)

        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.CreateResp)"
}
