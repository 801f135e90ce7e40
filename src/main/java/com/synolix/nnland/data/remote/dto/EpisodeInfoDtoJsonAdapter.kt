/*
 * Converts EpisodeInfoDto to and from JSON with Moshi. fromJson reads the five keys in options
 * into locals, skipping unknown ones, and records in mask whether "cover_big" appeared. If it is
 * present, the primary constructor is used. Otherwise Kotlin's default-argument constructor, found
 * by reflection and cached, fills coverBig with null. Every property is nullable, so no key is
 * required.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeInfoDto>() {

    /**
     * Cached reflective constructor; volatile for visibility across threads.
     */
    @Volatile
    private var constructorRef: Constructor<EpisodeInfoDto>? = null

    /**
     * Indexes here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plot", "duration", "movie_image", "cover_big", "season")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "plot"
    )

    /**
     * Boxed Integer adapter, so a JSON null season becomes null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "season"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeInfoDto)"
    }

    override fun fromJson(reader: JsonReader): EpisodeInfoDto {
        reader.beginObject()
        var plot: String? = null
        var duration: String? = null
        var movieImage: String? = null
        var coverBig: String? = null
        var season: Int? = null
        // Bit 3 is cleared once "cover_big" is read; otherwise the default constructor supplies it
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; repeated keys overwrite earlier values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    plot = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    movieImage = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    coverBig = nullableStringAdapter.fromJson(reader)
                    // 1 shl 3 = 8, so mask becomes -9; an explicit null still clears the bit.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    season = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Exactly -9 means cover_big was present, so the primary constructor suffices.
        if (mask == (1 shl 3).inv()) {
            return EpisodeInfoDto(plot, duration, movieImage, coverBig, season)
        }
        // Signature is the five properties, an int mask and a marker, matching the constructor
        // Kotlin provides for default arguments.
        val localConstructor: Constructor<EpisodeInfoDto> = constructorRef
            ?: EpisodeInfoDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With mask -1, bit 3 makes coverBig take its default null; an empty object {} therefore
        // yields all-null fields.
        return localConstructor.newInstance(plot, duration, movieImage, coverBig, season, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeInfoDto?) {
        // Null input throws; wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plot")
        nullableStringAdapter.toJson(writer, value_.plot)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("movie_image")
        nullableStringAdapter.toJson(writer, value_.movieImage)
        writer.name("cover_big")
        nullableStringAdapter.toJson(writer, value_.coverBig)
        writer.name("season")
        nullableIntAdapter.toJson(writer, value_.season)
        writer.endObject()
    }
}
