/*
 * Converts TmdbProvider to and from its JSON object with keys provider_name, logo_path and
 * display_priority. fromJson records in a bit mask which keys appeared. With all three present it
 * calls the primary constructor; otherwise it reflects once for the constructor that takes the
 * mask, caches it in constructorRef, and lets it fill the missing properties from the class
 * defaults.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for TmdbProvider. */
class TmdbProviderJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbProvider>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider_name",
        "logo_path",
        "display_priority",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name",
    )
    /**
     * This adapter is separate from stringAdapter because logo_path may be an explicit null, which
     * is kept instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "logoPath",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "priority",
    )

    @Volatile
    private var constructorRef: Constructor<TmdbProvider>? = null

    override fun toJson(writer: JsonWriter, value: TmdbProvider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo_path")
        nullableStringAdapter.toJson(writer, value.logoPath)
        writer.name("display_priority")
        intAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TmdbProvider)"

    override fun fromJson(reader: JsonReader): TmdbProvider {
        var name: String? = null
        var logoPath: String? = null
        // priority starts at 0 only as a placeholder; when display_priority is absent, the mask
        // makes the constructor use its own default.
        var priority: Int = 0
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "provider_name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the value 2, so logoPath holds the null that
                    // was read rather than the default.
                    logoPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    priority = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "priority",
                            "display_priority",
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means 1, 2 and 4 were all cleared. For {"display_priority":3} the mask is -1 with 4
        // cleared, which is -5, so name becomes "" and logoPath becomes null.
        if (mask0 == -8) {
            return TmdbProvider(
                name = name as String,
                logoPath = logoPath,
                priority = priority,
            )
        }
        // Some properties are missing: the defaults constructor fills them in.
        val localConstructor = constructorRef
            ?: TmdbProvider::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // mask0 tells the constructor which parameters to replace with defaults, and the final
        // null fills the marker slot.
        return localConstructor.newInstance(name, logoPath, priority, mask0, null)
    }
}
