/*
 * Decodes and encodes the top-level weather response by delegating each section to the adapter
 * Moshi returns for OpenMeteoCurrent or OpenMeteoDaily. The reader consumes the outer object and
 * routes current and daily to those nested adapters. It skips every other key along with its
 * value, so extra top-level fields do not stop parsing. Writing mirrors this, naming current and
 * then daily.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenMeteoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenMeteoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current",
            "daily")

    private val nullableOpenMeteoCurrentAdapter: JsonAdapter<OpenMeteoCurrent?> =
        moshi.adapter(OpenMeteoCurrent::class.java, emptySet(), "current")

    private val nullableOpenMeteoDailyAdapter: JsonAdapter<OpenMeteoDaily?> =
        moshi.adapter(OpenMeteoDaily::class.java, emptySet(), "daily")

    override fun toString(): String = "GeneratedJsonAdapter(OpenMeteoDto)"

    override fun fromJson(reader: JsonReader): OpenMeteoDto {
        var current: OpenMeteoCurrent? = null
        var daily: OpenMeteoDaily? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> current = nullableOpenMeteoCurrentAdapter.fromJson(reader)
                1 -> daily = nullableOpenMeteoDailyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing section stays null, so callers must handle a response that has neither current
        // nor daily.
        return OpenMeteoDto(
            current = current,
            daily = daily
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenMeteoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        // Whether a null section is written as null or dropped depends on the writer's
        // serializeNulls setting.
        nullableOpenMeteoCurrentAdapter.toJson(writer, value.current)
        writer.name("daily")
        nullableOpenMeteoDailyAdapter.toJson(writer, value.daily)
        writer.endObject()
    }
}
