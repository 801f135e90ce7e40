/*
 * Reads and writes one country entry of a release-dates payload, mapping iso_3166_1 and
 * release_dates to TmdbReleaseDatesCountry. fromJson passes each known value to a child adapter
 * from the shared Moshi instance and marks each parameter it reads in a bit mask. toJson writes
 * both keys through the same adapters. If a key is missing, construction goes through a defaults
 * constructor that is found by reflection and cached in constructorRef.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbReleaseDatesCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TmdbReleaseDatesCountry>() {
    /**
     * selectName returns the index in this list, so reordering it means changing the when branches
     * and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "iso_3166_1",
        "release_dates",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "country",
    )

    private val listOfTmdbReleaseDateEntryAdapter:
        JsonAdapter<List<TmdbReleaseDateEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TmdbReleaseDateEntry::class.java,
            ),
            emptySet(),
            "releaseDates",
        )

    @Volatile
    private var constructorRef: Constructor<TmdbReleaseDatesCountry>? = null

    /**
     * The 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TmdbReleaseDatesCountry").append(')')
    }

    override fun fromJson(reader: JsonReader): TmdbReleaseDatesCountry {
        var country: String? = null
        // Each bit is cleared once its parameter has been read; a remaining bit
        // makes the default-arguments constructor supply that value.
        var rawFlags = -1

        var releaseDates: List<TmdbReleaseDateEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null returned by the adapter raises unexpectedNull, naming both the
                    // property and the JSON key; a repeated key overwrites the earlier value and
                    // clears the same bit again.
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "country", "iso_3166_1", reader
                        )
                    rawFlags = rawFlags and 1.inv()
                }
                1 -> {
                    releaseDates = listOfTmdbReleaseDateEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "releaseDates", "release_dates", reader
                        )
                    rawFlags = rawFlags and 2.inv()
                }
                -1 -> {
                    // Unknown keys (index -1) have both name and value skipped, so the reader
                    // moves on to the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Starting from -1, clearing bits 0 and 1 gives -4, so both keys were read; if only
        // iso_3166_1 came, rawFlags is -2 and the set bit 1 makes the defaults constructor supply
        // releaseDates.
        return if (rawFlags == -4) {
            TmdbReleaseDatesCountry(
                country = country!!,
                releaseDates = releaseDates!!,
            )
        } else {
            val localConstructor = constructorRef
                ?: TmdbReleaseDatesCountry::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            localConstructor.newInstance(country, releaseDates, rawFlags, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TmdbReleaseDatesCountry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("iso_3166_1")
        stringAdapter.toJson(writer, value_.country)

        writer.name("release_dates")
        listOfTmdbReleaseDateEntryAdapter.toJson(writer, value_.releaseDates)

        writer.endObject()
    }
}
