/*
 * Converts a show's per-country content ratings between JSON and two classes.
 * TmdbContentRatingsResponseJsonAdapter handles the outer object, and TmdbContentRatingJsonAdapter
 * handles each element of its results array. Both seed their locals with the constructors'
 * defaults, so a missing key keeps its default, while a JSON null for a non-null field throws a
 * JsonDataException. Both skip unknown keys together with their whole values.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TmdbContentRatingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbContentRatingsResponse>() {
    private val options = JsonReader.Options.of("id", "results")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val listOfTmdbContentRatingAdapter: JsonAdapter<List<TmdbContentRating>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TmdbContentRating::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbContentRatingsResponse)"

    override fun fromJson(reader: JsonReader): TmdbContentRatingsResponse {
        // id starts at 0 and results at an empty list, matching the constructor defaults; for
        // example {"results": []} gives id 0, and {"id": 1} gives no ratings.
        var id = 0
        var results: List<TmdbContentRating> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // An explicit "results": null throws rather than falling back to the empty list,
                // so the field is never null after a read.
                1 -> results = listOfTmdbContentRatingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TmdbContentRatingsResponse(id, results)
    }

    override fun toJson(writer: JsonWriter, value_: TmdbContentRatingsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("results"); listOfTmdbContentRatingAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}

class TmdbContentRatingJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbContentRating>() {
    private val options = JsonReader.Options.of("iso_3166_1", "rating")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbContentRating)"

    override fun fromJson(reader: JsonReader): TmdbContentRating {
        // country must stay non-null. An absent iso_3166_1 keeps this initial value, which matches
        // the constructor default, but an explicit null throws.
        var country = ""
        var rating: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "iso_3166_1", reader)
                // rating is nullable, so both an absent key and a JSON null leave it null.
                1 -> rating = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TmdbContentRating(country, rating)
    }

    override fun toJson(writer: JsonWriter, value_: TmdbContentRating?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("iso_3166_1"); nullableStringAdapter.toJson(writer, value_.country)
        writer.name("rating"); nullableStringAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }
}
