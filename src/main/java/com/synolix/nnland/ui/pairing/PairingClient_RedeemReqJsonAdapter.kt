/*
 * Converts the RedeemReq model to and from a JSON object with four required string keys:
 * display_code, encrypted_credentials, ephemeral_public_key and nonce. A single non-null string
 * adapter handles all four fields in both directions. Reading fills one local per key and ignores
 * unknown keys. It rejects an explicit JSON null as soon as it is read, and once the object closes
 * it rejects any key that never appeared, so every RedeemReq it returns holds four non-null
 * strings.
 */
package com.synolix.nnland.ui.pairing

import com.synolix.nnland.ui.pairing.PairingClient.RedeemReq
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingClient_RedeemReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedeemReq>() {
    /**
     * selectName maps display_code, encrypted_credentials, ephemeral_public_key and nonce to 0 to
     * 3, and maps unrecognised names to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_code", "encrypted_credentials", "ephemeral_public_key", "nonce")

    /**
     * Shared by all four fields, even though it is requested under the display_code name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display_code")

    override fun fromJson(reader: JsonReader): RedeemReq {
        reader.beginObject()
        var displayCode: String? = null
        var encryptedCredentials: String? = null
        var ephemeralPublicKey: String? = null
        var nonce: String? = null
        // A key repeated in the input overwrites the earlier value, because each case only
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayCode = stringAdapter.fromJson(reader)
                    if (displayCode == null) {
                        throw Util.unexpectedNull("display_code", "display_code", reader)
                    }
                }
                1 -> {
                    encryptedCredentials = stringAdapter.fromJson(reader)
                    if (encryptedCredentials == null) {
                        throw Util.unexpectedNull("encrypted_credentials",
                            "encrypted_credentials", reader)
                    }
                }
                2 -> {
                    ephemeralPublicKey = stringAdapter.fromJson(reader)
                    if (ephemeralPublicKey == null) {
                        throw Util.unexpectedNull("ephemeral_public_key",
                            "ephemeral_public_key", reader)
                    }
                }
                3 -> {
                    nonce = stringAdapter.fromJson(reader)
                    if (nonce == null) {
                        throw Util.unexpectedNull("nonce", "nonce", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so a body lacking both display_code and
        // nonce reports display_code.
        return RedeemReq(
            displayCode = displayCode ?: throw Util.missingProperty("display_code", "display_code", reader),
            encryptedCredentials = encryptedCredentials ?: throw Util.missingProperty("encrypted_credentials", "encrypted_credentials", reader),
            ephemeralPublicKey = ephemeralPublicKey ?: throw Util.missingProperty("ephemeral_public_key", "ephemeral_public_key", reader),
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RedeemReq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Because each field is non-null, the output always contains all four keys, in the same
        // order as the options list.
        writer.beginObject()
        writer.name("display_code")
        stringAdapter.toJson(writer, value.displayCode)
        writer.name("encrypted_credentials")
        stringAdapter.toJson(writer, value.encryptedCredentials)
        writer.name("ephemeral_public_key")
        stringAdapter.toJson(writer, value.ephemeralPublicKey)
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: 21 characters for the prefix, 23 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PairingClient.RedeemReq").append(')')
    }
}
