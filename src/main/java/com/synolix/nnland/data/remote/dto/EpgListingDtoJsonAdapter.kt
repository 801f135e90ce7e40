/*
 * Converts between JSON objects and EpgListingDto for Moshi, skipping unknown keys. Seven string
 * keys are read with one nullable string adapter, and now_playing is read with a nullable Int
 * adapter. Only now_playing is tracked in the bit mask, because it is the one property with a
 * default. The mask chooses between the primary constructor and a cached reflective call to the
 * default-argument constructor. toJson writes all eight keys in a fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpgListingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpgListingDto>() {
    /**
     * Cases 0 to 7 in fromJson follow this order, so inserting a key shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "description", "start", "end", "start_timestamp", "stop_timestamp",
        "now_playing"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "nowPlaying")

    @Volatile
    private var constructorRef: Constructor<EpgListingDto>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EpgListingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EpgListingDto {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var start: String? = null
        var end: String? = null
        var startTimestamp: String? = null
        var stopTimestamp: String? = null
        var nowPlaying: Int? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // These properties have no default, so an absent key simply leaves null and needs
                // no mask bit.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> start = nullableStringAdapter.fromJson(reader)
                4 -> end = nullableStringAdapter.fromJson(reader)
                5 -> startTimestamp = nullableStringAdapter.fromJson(reader)
                6 -> stopTimestamp = nullableStringAdapter.fromJson(reader)
                7 -> {
                    nowPlaying = nullableIntAdapter.fromJson(reader)
                    // Clears bit 7, the position of now_playing among the constructor parameters.
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // True only if now_playing appeared. Example: {"now_playing": null} clears bit 7, so
        // nowPlaying stays null here, whereas an object without the key keeps mask at -1 and the
        // reflective path yields 0.
        if (mask == 0xffffff7f.toInt()) {
            return EpgListingDto(
                    id = id,
                    title = title,
                    description = description,
                    start = start,
                    end = end,
                    startTimestamp = startTimestamp,
                    stopTimestamp = stopTimestamp,
                    nowPlaying = nowPlaying
            )
        }
        // Kotlin's synthetic constructor takes the eight properties, then the mask and the marker
        // type, and with bit 7 set it substitutes 0 for nowPlaying. The lookup is stored so
        // reflection normally runs once per adapter, though concurrent first calls may each
        // perform it.
        val localConstructor = constructorRef
            ?: EpgListingDto::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Integer::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            id,
            title,
            description,
            start,
            end,
            startTimestamp,
            stopTimestamp,
            nowPlaying,
            mask,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpgListingDto?) {
        // Writing a null root value requires the adapter to be wrapped with nullSafe; otherwise
        // this throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("start_timestamp")
        nullableStringAdapter.toJson(writer, value_.startTimestamp)
        writer.name("stop_timestamp")
        nullableStringAdapter.toJson(writer, value_.stopTimestamp)
        writer.name("now_playing")
        nullableIntAdapter.toJson(writer, value_.nowPlaying)
        writer.endObject()
    }
}
