/*
 * Converts a PairingClient.ListReq to and from a JSON object holding the single required string
 * account_key, using one String adapter from the supplied Moshi instance.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_ListReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.ListReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account_key")

    override fun fromJson(reader: JsonReader): PairingClient.ListReq {
        var accountKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for account_key throws immediately, while a repeated key keeps the
                // last value.
                0 -> accountKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account_key", "account_key", reader)
                -1 -> {
                    // Names outside options are skipped together with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without account_key, including {}, throws here after the reader has passed the
        // closing brace.
        return PairingClient.ListReq(accountKey = accountKey ?: throw Util.missingProperty("account_key", "account_key", reader))
    }

    /**
     * Null input throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PairingClient.ListReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_key")
        stringAdapter.toJson(writer, value.accountKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.ListReq)"
}
