/*
 * Reads and writes OpenMeteoDaily as a JSON object whose three keys each hold an array. Each name
 * is matched by its position in the options table, and its array is decoded by a list adapter
 * built once from the Moshi instance with a parameterized List type. Unknown keys are skipped
 * together with their values. Each list is read on its own, so nothing here checks that the three
 * arrays have the same length.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpenMeteoDailyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenMeteoDaily>() {
    /**
     * This order must match the when branches below: time is 0, weather_code is 1 and
     * temperature_2m_max is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time",
            "weather_code",
            "temperature_2m_max")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "time")

    /**
     * The element type is the boxed Integer class, because a JVM List cannot hold primitive ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "weatherCode")

    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "tempMax")

    override fun toString(): String = "GeneratedJsonAdapter(OpenMeteoDaily)"

    override fun fromJson(reader: JsonReader): OpenMeteoDaily {
        var time: List<String>? = null
        var weatherCode: List<Int>? = null
        var tempMax: List<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = nullableListOfStringAdapter.fromJson(reader)
                1 -> weatherCode = nullableListOfIntAdapter.fromJson(reader)
                2 -> tempMax = nullableListOfDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input holding only time and weather_code yields a null tempMax, and a key
        // given twice keeps its last array.
        return OpenMeteoDaily(
            time = time,
            weatherCode = weatherCode,
            tempMax = tempMax
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenMeteoDaily?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        nullableListOfStringAdapter.toJson(writer, value.time)
        writer.name("weather_code")
        nullableListOfIntAdapter.toJson(writer, value.weatherCode)
        writer.name("temperature_2m_max")
        nullableListOfDoubleAdapter.toJson(writer, value.tempMax)
        writer.endObject()
    }
}
