/*
 * Converts between JSON objects and TmdbPerson values using Moshi. fromJson matches the five keys
 * in options by index. It reads id through a primitive int adapter that rejects null and the rest
 * through nullable adapters, clearing one mask bit per key seen. With all five present it calls
 * the primary constructor. Otherwise it passes the remaining mask to a reflected constructor,
 * looked up once and cached in constructorRef. toJson emits the same five keys in options order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [TmdbPerson]. */
class TmdbPersonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbPerson>() {
    /**
     * Index here is both the when branch and the mask bit: "profile_path" is 4, cleared by -17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "popularity", "known_for_department", "profile_path")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")
    @Volatile
    private var constructorRef: Constructor<TmdbPerson>? = null

    override fun fromJson(reader: JsonReader): TmdbPerson {
        // A placeholder; if "id" is absent this 0 reaches the reflected constructor with bit 0
        // still set.
        var intVal: Int? = 0
        reader.beginObject()
        var name: String? = null
        var popularity: Double? = null
        var knownForDepartment: String? = null
        var profilePath: String? = null
        // One bit per property; a bit is cleared once that property has been read.
        var constructorSentinel: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intVal = this.intAdapter.fromJson(reader)
                    if (intVal == null) {
                        // An explicit null id throws; a missing id key is handled through the mask
                        // instead.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    constructorSentinel = constructorSentinel and -2
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    // A null name still clears bit 1, so it stays null instead of counting as
                    // unsupplied.
                    constructorSentinel = constructorSentinel and -3
                }
                2 -> {
                    popularity = this.nullableDoubleAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -5
                }
                3 -> {
                    knownForDepartment = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -9
                }
                4 -> {
                    profilePath = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -17
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. An object lacking "profile_path" ends at -1 & -2 &
        // -3 & -5 & -9 = -16 and takes the reflective path.
        if (constructorSentinel == -32) {
            return TmdbPerson(
                intVal as Int, name, popularity, knownForDepartment, profilePath
            )
        }
        var constructor: Constructor<TmdbPerson>? = this.constructorRef
        if (constructor == null) {
            // Parameter types follow the five properties, with boxed Double for popularity, then
            // the int mask and the marker type.
            constructor = TmdbPerson::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The mask is boxed because newInstance takes Object arguments; the final null fills the
        // marker parameter.
        return constructor.newInstance(intVal, name, popularity, knownForDepartment, profilePath, Integer.valueOf(constructorSentinel), null)
    }

    override fun toJson(writer: JsonWriter, value: TmdbPerson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("popularity")
        this.nullableDoubleAdapter.toJson(writer, value.popularity)
        writer.name("known_for_department")
        this.nullableStringAdapter.toJson(writer, value.knownForDepartment)
        writer.name("profile_path")
        this.nullableStringAdapter.toJson(writer, value.profilePath)
        writer.endObject()
    }

    /**
     * 32 is 20 for "GeneratedJsonAdapter" plus 12 for "(TmdbPerson)".
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter").append("(TmdbPerson)") }
}
