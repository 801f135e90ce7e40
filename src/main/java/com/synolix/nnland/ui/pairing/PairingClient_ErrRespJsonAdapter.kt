/*
 * Converts a PairingClient.ErrResp to and from a JSON object with the optional string fields error
 * and message. fromJson records in a bit mask which keys appeared. When both keys appear, it calls
 * the normal constructor. Otherwise it looks up, caches and calls the constructor that fills in
 * defaults for the absent ones.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingClient_ErrRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.ErrResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    /**
     * Typed as nullable, so a JSON null is stored as null for either field instead of being
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Filled lazily on the first read that lacks a key and reused afterwards; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PairingClient.ErrResp>? = null

    override fun fromJson(reader: JsonReader): PairingClient.ErrResp {
        var error: String? = null
        var message: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                    // Clears bit 0. Starting from -1, which has no bits cleared, reading only
                    // error leaves -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which happens only when both keys were present.
        if (mask0 == -4) {
            return PairingClient.ErrResp(
                error = error,
                message = message,
            )
        }
        // Absent properties fall back to their defaults through the synthetic constructor.
        val localConstructor = constructorRef
            ?: PairingClient.ErrResp::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Set bits in mask0 tell the constructor which parameters to replace with defaults. For
        // input {}, the mask stays -1, so both error and message get their defaults. The final
        // null fills the marker parameter.
        return localConstructor.newInstance(error, message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.ErrResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.ErrResp)"
}
