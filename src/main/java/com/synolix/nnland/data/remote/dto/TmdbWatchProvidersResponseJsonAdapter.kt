/*
 * Reads and writes TmdbWatchProvidersResponse as JSON using an Int adapter and a map adapter that
 * hands its values to Moshi's adapter for TmdbCountryProviders. fromJson records in a two-bit mask
 * which keys appeared. If both did, the constructor is called directly; otherwise a cached
 * reflected constructor fills in the declared defaults, 0 for id and an empty map for results.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class TmdbWatchProvidersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TmdbWatchProvidersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

    private val mapOfStringTmdbCountryProvidersAdapter:
        JsonAdapter<Map<String, TmdbCountryProviders>> =
            moshi.adapter<Map<String, TmdbCountryProviders>>(Types.newParameterizedType(
      MutableMap::class.java, String::class.java, TmdbCountryProviders::class.java),
      emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<TmdbWatchProvidersResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TmdbWatchProvidersResponse").append(')') }

    override fun fromJson(reader: JsonReader): TmdbWatchProvidersResponse {
        // This 0 is a placeholder, because bit 1 of mask0, not this value, decides whether the
        // declared default is used.
        var id: Int = 0
        var results: Map<String, TmdbCountryProviders>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // A JSON null throws instead of falling back to the empty map, since the
                    // property type is non-null.
                    results = mapOfStringTmdbCountryProvidersAdapter.fromJson(reader) ?:
                        throw unexpectedNull("results", "results", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so no default values are needed
        if (mask0 == 0xfffffffc.toInt()) {
            // The cast below only satisfies the compiler, because a cleared bit 2 means results
            // holds a non-null map.
            return TmdbWatchProvidersResponse(
                id = id,
                results = results as Map<String, TmdbCountryProviders>,
            )
        }
        // MutableMap::class.java is java.util.Map, the erased type of the results parameter, and
        // the extra Int carries mask0.
        val localConstructor: Constructor<TmdbWatchProvidersResponse> = this.constructorRef ?:
            TmdbWatchProvidersResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, MutableMap::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            results,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TmdbWatchProvidersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("results")
        mapOfStringTmdbCountryProvidersAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
