/*
 * Converts a paged person-search JSON object into TmdbPersonSearchResponse and back. fromJson
 * stores each known value in a local and clears one mask bit per key it meets. toJson writes all
 * three keys in a fixed order. With every key present it calls the primary constructor directly;
 * otherwise it looks up once a reflected constructor that takes the mask, caches it in
 * constructorRef and reuses it.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for TmdbPersonSearchResponse. */
class TmdbPersonSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TmdbPersonSearchResponse>() {
    /**
     * The position in this list is what selectName returns, so it must match the when branches in
     * fromJson: page 0, total_results 1, results 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "total_results",
        "results",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "page",
    )
    private val listOfTmdbPersonAdapter: JsonAdapter<List<TmdbPerson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TmdbPerson::class.java,
        ), emptySet(), "results",
    )

    /**
     * Volatile so a constructor found on one thread is seen by others; concurrent first calls may
     * each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<TmdbPersonSearchResponse>? = null

    override fun toJson(writer: JsonWriter, value: TmdbPersonSearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("total_results")
        intAdapter.toJson(writer, value.totalResults)
        writer.name("results")
        listOfTmdbPersonAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TmdbPersonSearchResponse)"

    override fun fromJson(reader: JsonReader): TmdbPersonSearchResponse {
        // The 0 and null starting values are only placeholders: when a key is missing, its mask
        // bit stays set and the defaults constructor ignores the placeholder.
        var page: Int? = 0
        var totalResults: Int? = 0
        var results: List<TmdbPerson>? = null
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws rather than falling
                    // back to the default, and a repeated key just overwrites the earlier value.
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalResults = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalResults",
                            "total_results",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    results = listOfTmdbPersonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their whole value, nested objects included,
                    // so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the values 1, 2 and 4 cleared. For {"page":2,"results":[]} the mask ends
        // at -6 with 2 still set, so total_results takes its default through the constructor
        // below.
        if (mask0 == -8) {
            return TmdbPersonSearchResponse(
                page = page as Int,
                totalResults = totalResults as Int,
                results = results as List<TmdbPerson>,
            )
        }
        // Some properties are missing: the defaults constructor fills them in.
        val localConstructor = constructorRef
            ?: TmdbPersonSearchResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(page, totalResults, results, mask0, null)
    }
}
