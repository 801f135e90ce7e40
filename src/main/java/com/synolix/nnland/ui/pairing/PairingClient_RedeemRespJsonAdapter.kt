/*
 * Converts the RedeemResp model to and from a JSON object holding one required string key, status.
 * Reading skips every other key and throws if status is JSON null or never appears. It builds the
 * model from the last status value seen. Writing emits an object with only that key.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.RedeemResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_RedeemRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedeemResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RedeemResp {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for status and -1 for any other name, which is then skipped
            // along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        return RedeemResp(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RedeemResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PairingClient.RedeemResp").append(')')
    }
}
