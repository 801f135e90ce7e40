/*
 * Converts a PairingClient.PairedDeviceDto to and from a JSON object with six fields. These are a
 * required session_id, nullable device_name, device_kind and ip_addr strings, a non-null
 * created_at number and a nullable last_seen_at number. fromJson records in bits 1 to 5 of mask0
 * which of the five fields after session_id appeared. With all five present it calls the normal
 * constructor; otherwise it uses a cached reflective constructor that substitutes defaults for the
 * missing ones. session_id has no bit and must be present on both paths.
 */
package com.synolix.nnland.ui.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PairingClient_PairedDeviceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PairingClient.PairedDeviceDto>() {
    /**
     * Index order here matches both the when branches and the bit numbers used in mask0, so the
     * two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session_id", "device_name", "device_kind",
        "ip_addr", "created_at", "last_seen_at"
    )

    private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "session_id")

    /**
     * One nullable String adapter serves device_name, device_kind and ip_addr.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "device_name")

    /**
     * Built for primitive long, matching the non-null created_at.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "created_at")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null for last_seen_at is accepted and read
     * as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "last_seen_at")

    @Volatile
    private var constructorRef: Constructor<PairingClient.PairedDeviceDto>? = null

    override fun fromJson(reader: JsonReader): PairingClient.PairedDeviceDto {
        // Starts at 0 because a primitive cannot be null. If created_at never appears, bit 4 stays
        // set and the reflective constructor uses the property's default.
        var createdAt = 0L
        var sessionId: String? = null
        var deviceName: String? = null
        var deviceKind: String? = null
        var ipAddr: String? = null
        var lastSeenAt: Long? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = sessionIdAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("session_id", "session_id", reader)
                1 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    deviceKind = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ipAddr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // An explicit null for created_at is rejected, unlike last_seen_at, which may
                    // be null.
                    createdAt = longAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("created_at", "created_at", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    lastSeenAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -63 is -1 with bits 1 through 5 cleared (values 2, 4, 8, 16 and 32, totalling 62), so
        // every optional field appeared.
        if (mask0 == -63) {
            return PairingClient.PairedDeviceDto(
                sessionId = sessionId ?: throw com.squareup.moshi.internal.Util.missingProperty("session_id", "session_id", reader),
                deviceName = deviceName,
                deviceKind = deviceKind,
                ipAddr = ipAddr,
                createdAt = createdAt,
                lastSeenAt = lastSeenAt,
            )
        }
        // Absent properties fall back to their defaults through the synthetic constructor.
        val localConstructor = constructorRef
            ?: PairingClient.PairedDeviceDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.java,
                Long::class.javaObjectType,
                Int::class.java,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: JSON with session_id, device_name and created_at gives mask0 = -1 & ~2 & ~16 =
        // -19. That leaves bits 2, 3 and 5 set, so device_kind, ip_addr and last_seen_at take
        // their defaults.
        return localConstructor.newInstance(
            sessionId ?: throw com.squareup.moshi.internal.Util.missingProperty("session_id", "session_id", reader),
            deviceName,
            deviceKind,
            ipAddr,
            createdAt,
            lastSeenAt,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PairingClient.PairedDeviceDto?) {
        // Null input throws; only a nullSafe wrapper lets null through.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("session_id"); sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("device_name"); stringAdapter.toJson(writer, value.deviceName)
        writer.name("device_kind"); stringAdapter.toJson(writer, value.deviceKind)
        writer.name("ip_addr"); stringAdapter.toJson(writer, value.ipAddr)
        writer.name("created_at"); longAdapter.toJson(writer, value.createdAt)
        writer.name("last_seen_at"); nullableLongAdapter.toJson(writer, value.lastSeenAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingClient.PairedDeviceDto)"
}
