/*
 * Moshi adapter for AckResponse that tracks which keys were present in a bit mask, so a missing ok
 * takes the class default. mask0 starts as -1 with every bit set, and reading ok clears bit 0.
 * When ok was read, fromJson calls the normal constructor. Otherwise it uses a reflected
 * constructor that takes the mask, looks it up once and caches it in constructorRef.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import h3.Util
import java.lang.reflect.Constructor

class AckResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AckResponse>() {
    private val options: Options = Options.of("ok")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ok")

    @Volatile
    private var constructorRef: Constructor<AckResponse>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("AckResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AckResponse {
        var ok: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ok = booleanAdapter.fromJson(reader)
                    if (ok == null) throw Util.m("ok", "ok", reader)
                    // Clearing bit 0 marks ok as supplied: -1 and 0xFFFFFFFE gives -2.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // For {"ok":true}, mask0 is -2 and this path runs; for {}, it stays -1 and falls through.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return AckResponse(ok = ok as Boolean)
        }

        // Absent fields go through the synthetic constructor that applies the declared defaults
        val localConstructor = constructorRef
            ?: AckResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.c
            ).also { constructorRef = it }

        // Because bit 0 is still set in mask0, the constructor ignores the placeholder false and
        // applies the declared default.
        return localConstructor.newInstance(ok, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AckResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.endObject()
    }
}
