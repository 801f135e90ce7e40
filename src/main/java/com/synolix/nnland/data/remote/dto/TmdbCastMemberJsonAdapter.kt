/*
 * Reads and writes one TMDB cast entry in which only id is required. fromJson keeps a nullable
 * local per field, fills it as keys appear and skips unknown keys. Once the object closes it
 * builds the member, throwing a JsonDataException if id never appeared. toJson writes all four
 * keys in a fixed order, using the non-null int adapter for id.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TmdbCastMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbCastMember>() {
    private val options = JsonReader.Options.of("id", "name", "profile_path", "character")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbCastMember)"

    override fun fromJson(reader: JsonReader): TmdbCastMember {
        var id: Int? = null
        var name: String? = null
        var profilePath: String? = null
        var character: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id rejects a JSON null, so {"id": null} fails here while {"name": "A"} fails
                // after endObject with a missing-property error.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> profilePath = nullableStringAdapter.fromJson(reader)
                3 -> character = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The optional fields default to null, so an absent key and a JSON null read the same.
        return TmdbCastMember(id ?: throw Util.missingProperty("id", "id", reader), name, profilePath, character)
    }

    override fun toJson(writer: JsonWriter, value_: TmdbCastMember?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profile_path"); nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.name("character"); nullableStringAdapter.toJson(writer, value_.character)
        writer.endObject()
    }
}
