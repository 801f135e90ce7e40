/*
 * Converts TmdbReleaseDateEntry to and from JSON with the keys certification, release_date, type
 * and iso_639_1, and writes every property on output. fromJson clears one mask bit for each key it
 * meets. Only when all four were read does it call the primary constructor. Otherwise a reflected
 * constructor that takes the mask supplies the class defaults for the rest, and it is cached in
 * constructorRef for later calls.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for TmdbReleaseDateEntry. */
class TmdbReleaseDateEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<TmdbReleaseDateEntry>() {
    /**
     * selectName returns the position in this list, which the when in fromJson maps from
     * certification at 0 through iso_639_1 at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "certification",
        "release_date",
        "type",
        "iso_639_1",
    )
    /**
     * This adapter is shared by certification, release_date and iso_639_1, and each of them
     * accepts an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "certification",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "type",
    )

    @Volatile
    private var constructorRef: Constructor<TmdbReleaseDateEntry>? = null

    override fun toJson(writer: JsonWriter, value: TmdbReleaseDateEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certification")
        nullableStringAdapter.toJson(writer, value.certification)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value.releaseDate)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("iso_639_1")
        nullableStringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TmdbReleaseDateEntry)"

    override fun fromJson(reader: JsonReader): TmdbReleaseDateEntry {
        var certification: String? = null
        var releaseDate: String? = null
        var type: Int = 0
        var language: String? = null
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // type is the only property here that rejects a JSON null; the three strings
                    // keep whatever null they read.
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with 1, 2, 4 and 8 cleared. For an object holding only type and release_date,
        // just 4 and 2 are cleared, leaving -7, so certification and language take their null
        // defaults.
        if (mask0 == -16) {
            return TmdbReleaseDateEntry(
                certification = certification,
                releaseDate = releaseDate,
                type = type,
                language = language,
            )
        }
        // Some properties are missing: the defaults constructor fills them in.
        val localConstructor = constructorRef
            ?: TmdbReleaseDateEntry::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The Int after the four properties is the mask and the null fills the marker parameter,
        // matching the types passed to getDeclaredConstructor.
        return localConstructor.newInstance(certification, releaseDate, type, language, mask0, null)
    }
}
