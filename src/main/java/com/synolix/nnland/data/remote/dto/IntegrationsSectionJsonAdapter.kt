/*
 * Reads and writes IntegrationsSection with Moshi for its single tmdb_api_key field. fromJson
 * walks the object, keeping that key and skipping every other one. toJson writes the key back
 * under the same name.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntegrationsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<IntegrationsSection>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tmdb_api_key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tmdbApiKey"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(IntegrationsSection)"
    }

    override fun fromJson(reader: JsonReader): IntegrationsSection {
        reader.beginObject()
        var tmdbApiKey: String? = null
        // A missing or null tmdb_api_key leaves the property null; since it has no default, no
        // constructor mask is tracked.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tmdbApiKey = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return IntegrationsSection(tmdbApiKey)
    }

    /**
     * A null section throws; the adapter must be wrapped with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: IntegrationsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tmdb_api_key")
        nullableStringAdapter.toJson(writer, value_.tmdbApiKey)
        writer.endObject()
    }
}
