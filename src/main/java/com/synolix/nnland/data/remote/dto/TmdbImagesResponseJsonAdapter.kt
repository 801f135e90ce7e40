/*
 * Reads and writes a TMDB images reply made of id and logos. fromJson seeds both locals with the
 * constructor defaults and replaces them as the keys arrive. Each logos element is read by the
 * adapter Moshi supplies for TmdbImage, and any other key in the reply is skipped. toJson writes
 * both keys in the same order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TmdbImagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbImagesResponse>() {
    private val options = JsonReader.Options.of("id", "logos")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val listOfTmdbImageAdapter: JsonAdapter<List<TmdbImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TmdbImage::class.java), emptySet(), "logos")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbImagesResponse)"

    override fun fromJson(reader: JsonReader): TmdbImagesResponse {
        // Given only {"id": 550}, logos stays an empty list, so callers need not null-check it.
        var id = 0
        var logos: List<TmdbImage> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null throws; an absent key keeps the default.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> logos = listOfTmdbImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logos", "logos", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TmdbImagesResponse(id, logos)
    }

    override fun toJson(writer: JsonWriter, value_: TmdbImagesResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("logos"); listOfTmdbImageAdapter.toJson(writer, value_.logos)
        writer.endObject()
    }
}
