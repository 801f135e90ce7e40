/*
 * Converts between JSON objects and TmdbPersonCredit values using Moshi. fromJson matches keys in
 * any order against options by index and hands each value to an adapter fetched once from the
 * Moshi instance. It also clears one bit in a mask for each of the twelve keys it sees. If all
 * twelve appear it calls the primary constructor; otherwise it passes the mask to a constructor
 * found by reflection and cached in constructorRef. toJson writes the same twelve keys in options
 * order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [TmdbPersonCredit]. */
class TmdbPersonCreditJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbPersonCredit>() {
    /**
     * selectName returns the position in this list, so the order fixes both the when branch and
     * the mask bit: "id" is 0 and "vote_count" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "media_type", "title", "name", "original_title", "original_name", "release_date", "first_air_date", "character", "job", "popularity", "vote_count")
    /**
     * Int::class.java is primitive int, so this adapter serves only the non-null id; the
     * javaObjectType adapters below are boxed and accept null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mediaType")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")
    /**
     * Looked up on first use and reused; volatile so a reference stored by one thread is seen by
     * others, and two racing threads only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TmdbPersonCredit>? = null

    override fun fromJson(reader: JsonReader): TmdbPersonCredit {
        reader.beginObject()
        // One bit per property; a bit is cleared once that property has been read.
        var constructorSentinel: Int = -1
        var intVal: Int? = 0
        var mediaType: String? = null
        var title: String? = null
        var name: String? = null
        var originalTitle: String? = null
        var originalName: String? = null
        var releaseDate: String? = null
        var firstAirDate: String? = null
        var character: String? = null
        var job: String? = null
        var popularity: Double? = null
        var voteCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped along with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intVal = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for id throws; a missing "id" key is not an error here
                    // and is left to the mask.
                    if (intVal == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // -2 is every bit except bit 0; each later branch uses ~(1 shl n), e.g. -5
                    // clears bit 2. A repeated key overwrites the earlier value and leaves the bit
                    // cleared.
                    constructorSentinel = constructorSentinel and -2
                }
                1 -> {
                    // An explicit null is accepted and still clears the bit, so the property ends
                    // up null rather than unsupplied.
                    mediaType = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -3
                }
                2 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -5
                }
                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -9
                }
                4 -> {
                    originalTitle = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -17
                }
                5 -> {
                    originalName = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -33
                }
                6 -> {
                    releaseDate = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -65
                }
                7 -> {
                    firstAirDate = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -129
                }
                8 -> {
                    character = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -257
                }
                9 -> {
                    job = this.nullableStringAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -513
                }
                10 -> {
                    popularity = this.nullableDoubleAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -1025
                }
                11 -> {
                    voteCount = this.nullableIntAdapter.fromJson(reader)
                    constructorSentinel = constructorSentinel and -2049
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with bits 0 to 11 cleared, reached only when all twelve keys were seen.
        if (constructorSentinel == -4096) {
            // intVal is non-null here because bit 0 is cleared only after the null check in branch
            // 0.
            return TmdbPersonCredit(
                intVal as Int, mediaType, title, name, originalTitle, originalName, releaseDate, firstAirDate, character, job, popularity, voteCount
            )
        }
        var constructor: Constructor<TmdbPersonCredit>? = this.constructorRef
        if (constructor == null) {
            constructor = TmdbPersonCredit::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Each bit still set tells the constructor that argument was not supplied; e.g. JSON with
        // only "id" and "title" leaves -1 & -2 & -5 = -6, so bits 1 and 3 to 11 stay set. The
        // trailing null fills the marker parameter.
        return constructor.newInstance(intVal, mediaType, title, name, originalTitle, originalName, releaseDate, firstAirDate, character, job, popularity, voteCount, Integer.valueOf(constructorSentinel), null)
    }

    override fun toJson(writer: JsonWriter, value: TmdbPersonCredit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.name("media_type")
        this.nullableStringAdapter.toJson(writer, value.mediaType)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("original_title")
        this.nullableStringAdapter.toJson(writer, value.originalTitle)
        writer.name("original_name")
        this.nullableStringAdapter.toJson(writer, value.originalName)
        writer.name("release_date")
        this.nullableStringAdapter.toJson(writer, value.releaseDate)
        writer.name("first_air_date")
        this.nullableStringAdapter.toJson(writer, value.firstAirDate)
        writer.name("character")
        this.nullableStringAdapter.toJson(writer, value.character)
        writer.name("job")
        this.nullableStringAdapter.toJson(writer, value.job)
        writer.name("popularity")
        this.nullableDoubleAdapter.toJson(writer, value.popularity)
        writer.name("vote_count")
        this.nullableIntAdapter.toJson(writer, value.voteCount)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 20 for "GeneratedJsonAdapter" plus 18 for "(TmdbPersonCredit)".
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter").append("(TmdbPersonCredit)") }
}
