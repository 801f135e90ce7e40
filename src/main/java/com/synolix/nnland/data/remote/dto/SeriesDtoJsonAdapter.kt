/*
 * Converts between get_series JSON objects and SeriesDto using Moshi's streaming reader and
 * writer. fromJson matches each key against options and reads its value with one of three nullable
 * adapters, chosen by option index. It parks each value in the Any array slot with the same index.
 * Only after the object closes are the slots cast into the constructor, so the two required fields
 * are checked at the end. toJson writes all thirteen keys in options order, taking names from
 * options.strings(), so reading and writing share one key list.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesDto>() {
    /** Option n fills slot n of [fromJson]'s value array, in SeriesDto's parameter order. */
    private val options = JsonReader.Options.of("num", "name", "series_id", "cover", "plot", "cast", "director",
        "genre", "releaseDate", "last_modified", "rating", "rating_5based", "category_id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "num")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cover")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rating5based")

    override fun toString(): String = "GeneratedJsonAdapter(SeriesDto)"

    override fun fromJson(reader: JsonReader): SeriesDto {
        // Every slot starts null, so an absent optional key and a JSON null both give null; a
        // repeated key overwrites its slot with the later value.
        val v = arrayOfNulls<Any>(13)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index or -1. An unmatched name is left unread, so
            // skipName must consume it before skipValue drops its value. The else branch covers
            // indices 3 to 10 and 12, all strings; for example "plot" gives 4 and lands in v[4].
            when (val i = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> v[0] = nullableIntAdapter.fromJson(reader)
                // A JSON null for name or series_id throws here, while a key that never appears is
                // caught by missingProperty once the object has closed.
                1 -> v[1] = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> v[2] = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId", "series_id", reader)
                11 -> v[11] = nullableDoubleAdapter.fromJson(reader)
                else -> v[i] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SeriesDto(
            num = v[0] as Int?,
            name = v[1] as String? ?: throw Util.missingProperty("name", "name", reader),
            seriesId = v[2] as Int? ?: throw Util.missingProperty("seriesId", "series_id", reader),
            cover = v[3] as String?,
            plot = v[4] as String?,
            cast = v[5] as String?,
            director = v[6] as String?,
            genre = v[7] as String?,
            releaseDate = v[8] as String?,
            lastModified = v[9] as String?,
            rating = v[10] as String?,
            rating5based = v[11] as Double?,
            categoryId = v[12] as String?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeriesDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        val strings = options.strings()
        writer.beginObject()
        writer.name(strings[0]); nullableIntAdapter.toJson(writer, value_.num)
        writer.name(strings[1]); nullableStringAdapter.toJson(writer, value_.name)
        writer.name(strings[2]); nullableIntAdapter.toJson(writer, value_.seriesId)
        // The eight text fields, cover through rating, sit at option indices 3 to 10, so element i
        // is written under strings[3 + i]; for example i = 7 writes rating under strings[10].
        val texts = listOf(value_.cover, value_.plot, value_.cast, value_.director, value_.genre, value_.releaseDate,
            value_.lastModified, value_.rating)
        texts.forEachIndexed { i, s -> writer.name(strings[3 + i]); nullableStringAdapter.toJson(writer, s) }
        writer.name(strings[11]); nullableDoubleAdapter.toJson(writer, value_.rating5based)
        writer.name(strings[12]); nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }
}
