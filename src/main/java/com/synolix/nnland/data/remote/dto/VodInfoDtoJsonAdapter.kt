/*
 * Converts get_vod_info's info object to VodInfoDto and back. fromJson stores each recognised
 * value in the array slot named by its option index. It reads backdrop_path (index 3) as a list of
 * strings and every other key as a string, then passes the sixteen slots positionally to the
 * constructor. toJson walks the same option order, so key names and field order come from one
 * list.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VodInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VodInfoDto>() {
    /** Option n fills slot n of [fromJson]'s value array, in VodInfoDto's parameter order. */
    private val options = JsonReader.Options.of("name", "movie_image", "cover_big", "backdrop_path", "plot",
        "description", "cast", "actors", "director", "genre", "releasedate", "rating", "duration",
        "youtube_trailer", "country", "tmdb_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "backdropPath")

    override fun toString(): String = "GeneratedJsonAdapter(VodInfoDto)"

    /**
     * Type erasure stops the cast of slot 3 to List<String>? from being checked at run time, so
     * the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): VodInfoDto {
        // Every field is nullable and the two defaults are null, so an absent key reads as null.
        val v = arrayOfNulls<Any>(16)
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped before the else branch can index the array; a
            // repeated key overwrites its slot.
            when (val i = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A backdrop_path that is neither an array nor null makes the list adapter throw,
                // which fails the whole read.
                3 -> v[3] = nullableListOfStringAdapter.fromJson(reader)
                else -> v[i] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VodInfoDto(v[0] as String?, v[1] as String?, v[2] as String?, v[3] as List<String>?, v[4] as String?,
            v[5] as String?, v[6] as String?, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as String?,
            v[11] as String?, v[12] as String?, v[13] as String?, v[14] as String?, v[15] as String?)
    }

    override fun toJson(writer: JsonWriter, value_: VodInfoDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Index 3 holds a null placeholder so that the list stays aligned with options, and the
        // loop writes backdropPath through the list adapter instead. For example, i = 10 writes
        // releaseDate under "releasedate".
        val values = listOf(value_.name, value_.movieImage, value_.coverBig, null, value_.plot, value_.description,
            value_.cast, value_.actors, value_.director, value_.genre, value_.releaseDate, value_.rating,
            value_.duration, value_.youtubeTrailer, value_.country, value_.tmdbId)
        writer.beginObject()
        for (i in values.indices) {
            writer.name(options.strings()[i])
            if (i == 3) nullableListOfStringAdapter.toJson(writer, value_.backdropPath)
            else nullableStringAdapter.toJson(writer, values[i])
        }
        writer.endObject()
    }
}
