/*
 * Converts a PairingClient.CreateReq to and from a JSON object with the string fields device and
 * tv_public_key. Reading and writing share one String adapter from the supplied Moshi instance,
 * and both fields are required on read.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_CreateReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.CreateReq>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "tv_public_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): PairingClient.CreateReq {
        var device: String? = null
        var tvPublicKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> tvPublicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tv_public_key", "tv_public_key", reader)
                -1 -> {
                    // selectName returns -1 for any name not in options; skipping both the name
                    // and its value lets extra fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been
        // consumed, and device is checked before tv_public_key.
        return PairingClient.CreateReq(device = device ?: throw Util.missingProperty("device", "device", reader), tvPublicKey = tvPublicKey ?: throw Util.missingProperty("tv_public_key", "tv_public_key", reader))
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.CreateReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        stringAdapter.toJson(writer, value.device)

        writer.name("tv_public_key")
        stringAdapter.toJson(writer, value.tvPublicKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.CreateReq)"
}
