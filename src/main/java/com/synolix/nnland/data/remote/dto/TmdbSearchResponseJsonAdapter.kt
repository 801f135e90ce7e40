/*
 * Converts TmdbSearchResponse to and from JSON with the keys page, total_results and results.
 * fromJson reads one object, decoding both integers through a single int adapter and the results
 * array through a list adapter built on Moshi's adapter for TmdbSearchResult. Meanwhile rawFlags
 * records which of the three parameters arrived. The mask then decides between the direct
 * constructor and the defaults constructor obtained by reflection. toJson writes the three keys in
 * a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbSearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbSearchResponse>() {
    /**
     * selectName indices 0, 1 and 2 map to the rawFlags bits 1, 2 and 4 cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "total_results",
        "results",
    )

    /**
     * Serves both page and total_results, since both properties are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "page",
    )

    private val listOfTmdbSearchResultAdapter: JsonAdapter<List<TmdbSearchResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TmdbSearchResult::class.java,
            ),
            emptySet(),
            "results",
        )

    @Volatile
    private var constructorRef: Constructor<TmdbSearchResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TmdbSearchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TmdbSearchResponse {
        var page: Int? = 0
        // Each bit is cleared once its parameter has been read; a remaining bit
        // makes the default-arguments constructor supply that value.
        var rawFlags = -1

        // Like page, this placeholder 0 reaches the defaults constructor only with its bit still
        // set, so the class default is used in its place.
        var totalResults: Int? = 0
        var results: List<TmdbSearchResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "page", "page", reader
                        )
                    rawFlags = rawFlags and 1.inv()
                }
                1 -> {
                    totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalResults", "total_results", reader
                        )
                    rawFlags = rawFlags and 2.inv()
                }
                2 -> {
                    // If results is missing, this stays null and the defaults constructor
                    // substitutes an empty list.
                    results = listOfTmdbSearchResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "results", "results", reader
                        )
                    rawFlags = rawFlags and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing all three bits gives -1 & ~7 = -8; page and results without total_results give
        // -6, leaving bit 1 set, so totalResults falls back to 0.
        return if (rawFlags == -8) {
            TmdbSearchResponse(
                page = page!!,
                totalResults = totalResults!!,
                results = results!!,
            )
        } else {
            // The signature is the three property types, the int mask and Moshi's marker class;
            // the lookup runs once and is then cached in constructorRef.
            val localConstructor = constructorRef
                ?: TmdbSearchResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            localConstructor.newInstance(page, totalResults, results, rawFlags, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TmdbSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)

        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)

        writer.name("results")
        listOfTmdbSearchResultAdapter.toJson(writer, value_.results)

        writer.endObject()
    }
}
