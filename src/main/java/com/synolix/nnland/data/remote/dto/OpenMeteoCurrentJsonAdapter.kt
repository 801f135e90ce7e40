/*
 * Converts JSON objects to and from OpenMeteoCurrent by streaming through Moshi's reader and
 * writer. Reading walks the object's names once, matches each against a fixed name table, and
 * passes the value to a nullable Double or Int adapter taken from the Moshi instance at
 * construction. Writing emits the same two names in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenMeteoCurrentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenMeteoCurrent>() {
    /**
     * Position matters here: selectName returns the index into this list, so temperature_2m must
     * stay at 0 and weather_code at 1 to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("temperature_2m",
            "weather_code")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "temperature")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "weatherCode")

    override fun toString(): String = "GeneratedJsonAdapter(OpenMeteoCurrent)"

    override fun fromJson(reader: JsonReader): OpenMeteoCurrent {
        var temperature: Double? = null
        var weatherCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> temperature = nullableDoubleAdapter.fromJson(reader)
                1 -> weatherCode = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null, and a key given twice keeps the last
        // value read.
        return OpenMeteoCurrent(
            temperature = temperature,
            weatherCode = weatherCode
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenMeteoCurrent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temperature_2m")
        nullableDoubleAdapter.toJson(writer, value.temperature)
        writer.name("weather_code")
        nullableIntAdapter.toJson(writer, value.weatherCode)
        writer.endObject()
    }
}
