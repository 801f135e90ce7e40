/*
 * Converts CheckResp to and from JSON using Moshi's streaming reader and writer. fromJson matches
 * keys against a fixed options table and clears one bit of a mask for each property it sees. If
 * both keys were seen, it calls the primary constructor. Otherwise it uses a cached reflective
 * constructor that takes the mask, so the Kotlin defaults fill in the missing properties. toJson
 * always writes both keys.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.CheckResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingClient_CheckRespJsonAdapter(moshi: Moshi) : JsonAdapter<CheckResp>() {
    /**
     * Order matters: selectName returns 0 for "revoked" and 1 for "revoked_at", which match the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("revoked", "revoked_at")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "revoked")

    /**
     * Uses boxed Long so that a JSON null reads as a Kotlin null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "revoked_at")

    /**
     * Concurrent first calls may each look up the constructor; they store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<CheckResp>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PairingClient.CheckResp").append(')') }

    override fun fromJson(reader: JsonReader): CheckResp {
        // Placeholder value. If the key is absent, the defaults constructor replaces it with the
        // declared default.
        var revoked: Boolean = false
        reader.beginObject()
        // Each read property clears its bit; -4 means both were present in the JSON.
        var mask = -1
        var revokedAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // revoked is non-null, so an explicit JSON null throws instead of falling back
                    // to the default.
                    revoked = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("revoked", "revoked", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    revokedAt = longAdapter.fromJson(reader)
                    // An explicit null still counts as present and clears bit 1.
                    mask = mask and 2.inv()
                }

            }
        }
        reader.endObject()
        // If only "revoked" was read, the mask is -2, because bit 1 is still set. The mask then
        // does not equal -4, so revokedAt takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return CheckResp(revoked, revokedAt)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameters are the two properties, the default mask, and a marker that sets this
                // constructor apart from the primary one.
                localConstructor =
                    CheckResp::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            }
            return localConstructor.newInstance(revoked, revokedAt, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckResp?) {
        // A null value must be handled by a nullSafe wrapper, not by this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("revoked")
        booleanAdapter.toJson(writer, value_.revoked)
        writer.name("revoked_at")
        // A null revokedAt is written as null, and the writer's serializeNulls setting decides
        // whether the key appears.
        longAdapter.toJson(writer, value_.revokedAt)
        writer.endObject()
    }
}
