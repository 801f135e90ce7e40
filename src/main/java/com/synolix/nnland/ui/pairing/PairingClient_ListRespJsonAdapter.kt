/*
 * Converts a PairingClient.ListResp to and from a JSON object whose devices field is an array of
 * PairedDeviceDto objects. The list adapter is requested from Moshi for the parameterized type
 * List<PairedDeviceDto>, so each element goes through the adapter Moshi supplies for that element
 * type. When devices is absent, fromJson builds the result through a cached reflective constructor
 * that applies the property's default.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingClient_ListRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.ListResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup
     * would lose.
     */
    private val listAdapter: JsonAdapter<List<PairingClient.PairedDeviceDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PairingClient.PairedDeviceDto::class.java),
            emptySet(),
            "devices",
        )

    @Volatile
    private var constructorRef: Constructor<PairingClient.ListResp>? = null

    override fun fromJson(reader: JsonReader): PairingClient.ListResp {
        var devices: List<PairingClient.PairedDeviceDto>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // devices may be omitted but may not be null: an explicit null throws here.
                    devices = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "devices", reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, reached only when devices appeared non-null, so the cast
        // cannot meet null.
        if (mask0 == -2) {
            return PairingClient.ListResp(
                devices = devices as List<PairingClient.PairedDeviceDto>,
            )
        }
        // Absent properties fall back to their defaults through the synthetic constructor.
        val localConstructor = constructorRef
            ?: PairingClient.ListResp::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Reached only for an object without devices, where mask0 is still -1, so the default list
        // is used. The constructor is found once and kept in constructorRef.
        return localConstructor.newInstance(devices, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.ListResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        listAdapter.toJson(writer, value.devices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.ListResp)"
}
