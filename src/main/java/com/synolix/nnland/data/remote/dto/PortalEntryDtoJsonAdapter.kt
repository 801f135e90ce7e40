/*
 * Converts JSON objects to PortalEntryDto values and back with Moshi, accepting the five keys in
 * any order. fromJson gathers each field into a local and uses a bit mask to record which of the
 * two defaulted keys it saw. After the object closes, it checks that id, name and host all
 * arrived. If both scheme and enabled were present, it calls the ordinary constructor; otherwise
 * it uses the cached synthetic defaults constructor so the declared defaults fill the gaps. toJson
 * writes every property under its JSON key.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [PortalEntryDto]. When `scheme` or `enabled` is absent from the JSON,
 * the synthetic defaults constructor fills in the declared default values.
 */
class PortalEntryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PortalEntryDto>() {

    /**
     * Set by the first fromJson call that needs defaults. Two threads may race to look it up, and
     * either one stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PortalEntryDto>? = null

    /**
     * The key order here fixes the indexes 0 to 4 matched in fromJson; for names not listed,
     * selectName returns -1.
     */
    private val options = JsonReader.Options.of("id", "name", "host", "scheme", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "scheme")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): PortalEntryDto {
        var id: String? = null
        var name: String? = null
        var host: String? = null
        var scheme: String? = null
        var enabled: Boolean = false
        // Starts with all bits set. Bit 3 (8) clears when scheme is read and bit 4 (0x10) when
        // enabled is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
                // An explicit JSON null still clears the bit, so scheme stays null instead of
                // becoming "http".
                3 -> { scheme = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0x18.inv() means both bits are cleared. For example, if only scheme is sent, mask is
        // 8.inv() and bit 0x10 is still set, so the defaults constructor substitutes true for
        // enabled.
        return if (mask == 0x18.inv()) {
            PortalEntryDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                host = host ?: throw Util.missingProperty("host", "host", reader),
                scheme = scheme,
                enabled = enabled,
            )
        } else {
            val constructor: Constructor<PortalEntryDto> = this.constructorRef ?: PortalEntryDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                host ?: throw Util.missingProperty("host", "host", reader),
                scheme,
                enabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PortalEntryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("host"); stringAdapter.toJson(writer, value.host)
        writer.name("scheme"); nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("enabled"); booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * The capacity of 36 is exactly the result's length: 21 + 14 + 1 characters.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter("); append("PortalEntryDto"); append(')') }
}
