/*
 * Converts the PollResp model to and from a JSON object with the keys status,
 * encrypted_credentials, ephemeral_public_key and nonce. The required status uses a non-null
 * string adapter, and the other three share a nullable one. Reading puts each known key into a
 * local, skips unknown keys, and records in a bit mask which of the three optional keys appeared.
 * When all three appeared, the model is built directly. Otherwise a reflectively found defaults
 * constructor receives the mask, so that Kotlin fills absent parameters with their declared
 * defaults; that constructor is cached for later reads.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.PollResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingClient_PollRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollResp>() {
    /**
     * The order of keys here fixes the indices selectName returns: 0 for status, 1 for
     * encrypted_credentials, 2 for ephemeral_public_key, 3 for nonce, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "encrypted_credentials", "ephemeral_public_key", "nonce")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "encrypted_credentials")

    /**
     * Looked up lazily on the first read that lacks an optional key. It is volatile so that a
     * constructor stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorCache: Constructor<PollResp>? = null

    override fun fromJson(reader: JsonReader): PollResp {
        reader.beginObject()
        var status: String? = null
        var encryptedCredentials: String? = null
        var ephemeralPublicKey: String? = null
        var nonce: String? = null
        // Starts with every bit set. Bits 1, 2 and 3 are cleared when encrypted_credentials,
        // ephemeral_public_key and nonce are read, and bit 0 for status is never cleared.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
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
                1 -> {
                    // An explicit JSON null still clears this key's bit, so it is kept as null
                    // instead of being replaced by the default.
                    encryptedCredentials = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    ephemeralPublicKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nonce = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 were all cleared. For example, a body with only status and
        // nonce leaves 0xfffffff7, which takes the reflective path with bits 1 and 2 still set, so
        // encryptedCredentials and ephemeralPublicKey get their defaults.
        if (mask == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PollResp(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                encryptedCredentials = encryptedCredentials,
                ephemeralPublicKey = ephemeralPublicKey,
                nonce = nonce
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PollResp> = this.constructorCache ?:
                    PollResp::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorCache = it }
            // The mask tells the synthetic constructor which parameters to default, and the
            // trailing null fills the marker parameter in the looked-up signature. A missing
            // status still throws before the call.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                encryptedCredentials,
                ephemeralPublicKey,
                nonce,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PollResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as the options list, whatever order
        // the input used.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("encrypted_credentials")
        nullableStringAdapter.toJson(writer, value.encryptedCredentials)
        writer.name("ephemeral_public_key")
        nullableStringAdapter.toJson(writer, value.ephemeralPublicKey)
        writer.name("nonce")
        nullableStringAdapter.toJson(writer, value.nonce)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 characters for the prefix, 22 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PairingClient.PollResp").append(')')
    }
}
