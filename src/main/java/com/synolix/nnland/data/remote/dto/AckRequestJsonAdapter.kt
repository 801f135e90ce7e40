/*
 * Moshi adapter that turns a JSON object into an AckRequest and back. fromJson walks the object's
 * keys once, matching each against options and passing its value to the String or Int adapter. It
 * builds the request only if both keys were seen with non-null values, and toJson always writes
 * user then id.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import h3.Util

class AckRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AckRequest>() {
    /**
     * The key order sets the indices selectName returns: 0 for user and 1 for id.
     */
    private val options: Options = Options.of("user", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("AckRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AckRequest {
        var user: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null value throws here, and a repeated key overwrites the earlier
                // value.
                0 -> user = stringAdapter.fromJson(reader) ?: throw Util.m("user",
                    "user", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.m("id", "id",
                    reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and throws here; for example,
        // {"user":"a"} fails on id.
        return AckRequest(
            user = user ?: throw Util.g("user", "user", reader),
            id = id ?: throw Util.g("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AckRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
