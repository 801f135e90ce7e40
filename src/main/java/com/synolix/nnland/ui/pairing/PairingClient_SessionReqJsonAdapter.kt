/*
 * Converts the SessionReq model to and from a JSON object whose only key is the required string
 * session_id. Reading skips unrelated keys, throws on a null or missing session_id, and keeps the
 * last value if the key appears more than once. Writing outputs exactly that one key.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.SessionReq
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_SessionReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "session_id")

    override fun fromJson(reader: JsonReader): SessionReq {
        reader.beginObject()
        var sessionId: String? = null
        while (reader.hasNext()) {
            // Index 0 is session_id, and -1 covers every other name, whose value is skipped whole.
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
            }
        }
        reader.endObject()
        return SessionReq(
            sessionId = sessionId ?: throw Util.missingProperty("session_id", "session_id", reader)
        )
    }

    /**
     * Null input is rejected instead of being written as JSON null, so nullable uses must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SessionReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PairingClient.SessionReq").append(')')
    }
}
