/*
 * Reads and writes TmdbImage JSON objects. fromJson requires file_path and records in a bit mask
 * which of the four optional keys arrived, so absent keys take the data class defaults while
 * explicit nulls are kept. With all four optional keys present it calls the primary constructor;
 * otherwise it uses a cached reflective constructor that applies defaults according to the mask.
 * toJson writes all five keys in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TmdbImageJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file_path", "iso_639_1", "vote_count", "width", "height")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "filePath")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iso6391")
    /**
     * A single nullable Int adapter serves vote_count, width and height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbImage)"

    @Volatile
    private var constructorRef: Constructor<TmdbImage>? = null

    override fun fromJson(reader: JsonReader): TmdbImage {
        reader.beginObject()
        var filePath: String? = null
        var iso6391: String? = null
        var voteCount: Int? = null
        var width: Int? = null
        var height: Int? = null
        // Bits still set mark properties absent from the JSON; those take the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filePath = stringAdapter.fromJson(reader)
                    // A file_path that is present but null is rejected here, and one that is
                    // absent is caught after the loop. No mask bit is cleared because file_path
                    // has no default.
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "file_path", reader)
                    }
                }
                1 -> {
                    iso6391 = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    voteCount = nullableIntAdapter.fromJson(reader)
                    // For example, "vote_count": null gives voteCount null, while leaving out the
                    // key gives the default 0.
                    mask = mask and 4.inv()
                }
                3 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing bits 1 through 4 (2 + 4 + 8 + 16 = 30) from -1 gives -31; bit 0 stays set
        // because file_path never touches the mask.
        if (mask == -31) {
            if (filePath == null) {
                throw Util.missingProperty("filePath", "file_path", reader)
            } else {
                return TmdbImage(
                    filePath = filePath,
                    iso6391 = iso6391,
                    voteCount = voteCount,
                    width = width,
                    height = height
                )
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    TmdbImage::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // A missing file_path throws here as well, before the defaults constructor is invoked.
            if (filePath == null) {
                throw Util.missingProperty("filePath", "file_path", reader)
            }
            // For example, if only file_path and width are present, the mask is -9 and bits 1, 2
            // and 4 stay set, so iso6391 and height become null and voteCount becomes 0.
            return localConstructor.newInstance(filePath, iso6391, voteCount, width, height, mask, null)
        }
    }

    /**
     * A null value is refused; wrap the adapter with nullSafe() to write nullable TmdbImage
     * fields.
     */
    override fun toJson(writer: JsonWriter, value: TmdbImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("file_path")
            stringAdapter.toJson(writer, value.filePath)
            writer.name("iso_639_1")
            nullableStringAdapter.toJson(writer, value.iso6391)
            writer.name("vote_count")
            nullableIntAdapter.toJson(writer, value.voteCount)
            writer.name("width")
            nullableIntAdapter.toJson(writer, value.width)
            writer.name("height")
            nullableIntAdapter.toJson(writer, value.height)
            writer.endObject()
        }
    }
}
