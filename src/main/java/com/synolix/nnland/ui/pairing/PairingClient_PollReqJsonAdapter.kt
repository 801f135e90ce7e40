/*
 * Converts a PairingClient.PollReq to and from a JSON object holding the single required string
 * pairing_token, using one String adapter from the supplied Moshi instance.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_PollReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.PollReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pairing_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pairing_token")

    override fun fromJson(reader: JsonReader): PairingClient.PollReq {
        var pairingToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for pairing_token throws at once, and a repeated key keeps its
                // last value.
                0 -> pairingToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairing_token", "pairing_token", reader)

                -1 -> {
                    // Any other name is skipped together with its value, so unrelated fields do
                    // not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing pairing_token, as in {}, is detected only after the closing brace has been
        // read, and it throws instead of building the request.
        return PairingClient.PollReq(
            pairingToken = pairingToken ?: throw Util.missingProperty("pairing_token", "pairing_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.PollReq?) {
        // Null input throws rather than writing a JSON null, so wrap this adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pairing_token")
        stringAdapter.toJson(writer, value.pairingToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.PollReq)"
}
