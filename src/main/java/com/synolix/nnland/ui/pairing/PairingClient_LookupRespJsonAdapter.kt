/*
 * Converts a PairingClient.LookupResp to and from a JSON object with a required tv_public_key
 * string and an optional, nullable device_kind string. Each field has its own adapter from the
 * supplied Moshi instance. Only device_kind is tracked in the presence mask. tv_public_key is
 * checked directly and must appear on both construction paths.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingClient_LookupRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.LookupResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tv_public_key", "device_kind")

    private val tvPublicKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tv_public_key")

    /**
     * Nullable, so device_kind set to null is kept as null rather than rejected.
     */
    private val deviceKindAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "device_kind")

    @Volatile
    private var constructorRef: Constructor<PairingClient.LookupResp>? = null

    override fun fromJson(reader: JsonReader): PairingClient.LookupResp {
        var tvPublicKey: String? = null
        var deviceKind: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask bit is cleared here, because a missing tv_public_key is an error rather
                // than a default.
                0 -> tvPublicKey = tvPublicKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tv_public_key", "tv_public_key", reader)
                1 -> {
                    deviceKind = deviceKindAdapter.fromJson(reader)
                    // Clears bit 1, the bit for device_kind; bit 0 belongs to tv_public_key and
                    // stays set.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only bit 1 cleared, meaning device_kind was present, and the missing-key
        // check still runs for tv_public_key.
        if (mask0 == -3) {
            return PairingClient.LookupResp(tvPublicKey = tvPublicKey ?: throw Util.missingProperty("tv_public_key", "tv_public_key", reader), deviceKind = deviceKind)
        }
        // Absent properties fall back to their defaults through the synthetic constructor.
        val localConstructor = constructorRef
            ?: PairingClient.LookupResp::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For an object with only tv_public_key, mask0 stays -1, and bit 1 being set makes the
        // constructor use device_kind's default. Bit 0 also stays set, but tv_public_key is passed
        // non-null after the check.
        return localConstructor.newInstance(
            tvPublicKey ?: throw Util.missingProperty("tv_public_key", "tv_public_key", reader),
            deviceKind,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.LookupResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tv_public_key")
        tvPublicKeyAdapter.toJson(writer, value.tvPublicKey)

        writer.name("device_kind")
        deviceKindAdapter.toJson(writer, value.deviceKind)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.LookupResp)"
}
