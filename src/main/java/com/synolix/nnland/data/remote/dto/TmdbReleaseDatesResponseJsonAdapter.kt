/*
 * Maps the top-level release-dates response, an integer id plus a results array of country
 * entries, to and from TmdbReleaseDatesResponse. Each array element is handed to the list adapter,
 * which uses the adapter Moshi supplies for TmdbReleaseDatesCountry. fromJson tracks the keys it
 * reads in rawFlags and uses that mask to choose the plain constructor or the cached defaults
 * constructor. toJson writes both keys.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbReleaseDatesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbReleaseDatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "results",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfTmdbReleaseDatesCountryAdapter:
        JsonAdapter<List<TmdbReleaseDatesCountry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TmdbReleaseDatesCountry::class.java,
            ),
            emptySet(),
            "results",
        )

    @Volatile
    private var constructorRef: Constructor<TmdbReleaseDatesResponse>? = null

    /**
     * 46 = 21 for the prefix + 24 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TmdbReleaseDatesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TmdbReleaseDatesResponse {
        // The starting 0 is never used as a value: the plain constructor is reached only after id
        // was read, and on the other path bit 0 is still set, so the defaults constructor uses its
        // own default instead.
        var id: Int? = 0
        // Each bit is cleared once its parameter has been read; a remaining bit
        // makes the default-arguments constructor supply that value.
        var rawFlags = -1

        var results: List<TmdbReleaseDatesCountry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    rawFlags = rawFlags and 1.inv()
                }
                1 -> {
                    results = listOfTmdbReleaseDatesCountryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "results", "results", reader
                        )
                    rawFlags = rawFlags and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 means bits 0 and 1 were both cleared; an object with only results leaves -2, so id
        // takes the class default of 0.
        return if (rawFlags == -4) {
            TmdbReleaseDatesResponse(
                id = id!!,
                results = results!!,
            )
        } else {
            val localConstructor = constructorRef
                ?: TmdbReleaseDatesResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Unread parameters are passed as null next to the mask, and the final null fills the
            // marker parameter.
            localConstructor.newInstance(id, results, rawFlags, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TmdbReleaseDatesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("results")
        listOfTmdbReleaseDatesCountryAdapter.toJson(writer, value_.results)

        writer.endObject()
    }
}
