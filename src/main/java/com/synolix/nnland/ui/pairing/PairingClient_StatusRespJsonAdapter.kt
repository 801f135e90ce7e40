/*
 * Converts the StatusResp model to and from a JSON object with one required string key, status.
 * Reading skips every other key and keeps the last status it sees. A null or absent status throws
 * instead of producing a model. Writing emits only the status key.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.StatusResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_StatusRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): StatusResp {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            // Index 0 is status, and -1 means any other name, which is skipped together with its
            // value.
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
        return StatusResp(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null; use nullSafe() when the value may
     * be null.
     */
    override fun toJson(writer: JsonWriter, value: StatusResp?) {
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
        append("GeneratedJsonAdapter(").append("PairingClient.StatusResp").append(')')
    }
}
