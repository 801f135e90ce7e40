/*
 * Reads and writes a ticker payload of two optional fields, text and expires_at, with Moshi's
 * streaming API. fromJson starts both locals at null and overwrites them as the keys appear, so
 * missing keys, JSON nulls and unknown keys never fail the read. toJson writes the same two keys
 * back in the same order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TickerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TickerResponse>() {
    private val options = JsonReader.Options.of("text", "expires_at")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(TickerResponse)"

    override fun fromJson(reader: JsonReader): TickerResponse {
        var text: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // There is no else branch because selectName returns only -1, 0 or 1 for these two
            // options.
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> expiresAt = nullableLongAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TickerResponse(text, expiresAt)
    }

    override fun toJson(writer: JsonWriter, value_: TickerResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // These key names are written literally rather than taken from options, so a renamed key
        // must be changed in both places.
        writer.name("text"); nullableStringAdapter.toJson(writer, value_.text)
        writer.name("expires_at"); nullableLongAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
