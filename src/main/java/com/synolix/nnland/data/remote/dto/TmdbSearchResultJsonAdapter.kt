/*
 * Converts search result objects between JSON and TmdbSearchResult with Moshi's streaming reader
 * and writer. fromJson matches each key against a fixed option list, reads values through delegate
 * adapters built once from the Moshi instance, and records in a bit mask which optional properties
 * appeared. That mask decides between calling the constructor directly and calling a reflected
 * default-filling constructor that is cached across calls. toJson writes the same nine keys back
 * in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class TmdbSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbSearchResult>() {
    /**
     * selectName returns an index into this list, and both the branches in fromJson and the mask
     * bit each branch clears depend on that order.
     */
    private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "title", "original_name", "original_title",
          "first_air_date", "release_date", "popularity", "vote_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")

    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")

    @Volatile
    private var constructorRef: Constructor<TmdbSearchResult>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TmdbSearchResult").append(')') }

    override fun fromJson(reader: JsonReader): TmdbSearchResult {
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        var originalName: String? = null
        var originalTitle: String? = null
        var firstAirDate: String? = null
        var releaseDate: String? = null
        var popularity: Double? = null
        var voteCount: Int? = null
        // Starts with all bits set, and each optional property that is read clears its own bit
        // (name clears 2, voteCount clears 256). The required id has no bit, and a bit still set
        // after the loop marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id throws unexpectedNull here, while an absent id throws
                // missingProperty at construction; a repeated key just overwrites the earlier
                // value.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    originalName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    firstAirDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    popularity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    voteCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (256).inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no default values are needed
        if (mask0 == 0xfffffe01.toInt()) {
            return TmdbSearchResult(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name,
                title = title,
                originalName = originalName,
                originalTitle = originalTitle,
                firstAirDate = firstAirDate,
                releaseDate = releaseDate,
                popularity = popularity,
                voteCount = voteCount,
            )
        }
        // The parameter list mirrors Kotlin's synthetic default constructor: the nine properties,
        // then an Int mask, then the marker type. Two threads may both look it up before the cache
        // is set.
        val localConstructor: Constructor<TmdbSearchResult> = this.constructorRef ?:
            TmdbSearchResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }
        // mask0 tells that constructor which parameters to replace with their declared defaults,
        // and null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name,
            title,
            originalName,
            originalTitle,
            firstAirDate,
            releaseDate,
            popularity,
            voteCount,
            mask0,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null; whether null properties appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TmdbSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("original_name")
        nullableStringAdapter.toJson(writer, value_.originalName)
        writer.name("original_title")
        nullableStringAdapter.toJson(writer, value_.originalTitle)
        writer.name("first_air_date")
        nullableStringAdapter.toJson(writer, value_.firstAirDate)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("popularity")
        nullableDoubleAdapter.toJson(writer, value_.popularity)
        writer.name("vote_count")
        nullableIntAdapter.toJson(writer, value_.voteCount)
        writer.endObject()
    }
}
