/*
 * Converts between get_vod_streams JSON objects and VodStreamDto. fromJson reads each matched key
 * with an int, double or string adapter, chosen by option index, into the array slot with that
 * index. It skips unknown keys and builds the object once the reader has closed it. name and
 * stream_id are required: a JSON null fails at the key, and a missing key fails at construction.
 * toJson writes all ten keys in options order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VodStreamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VodStreamDto>() {
    /** Option n fills slot n of [fromJson]'s value array, in VodStreamDto's parameter order. */
    private val options = JsonReader.Options.of("num", "name", "stream_type", "stream_id", "stream_icon", "rating",
        "rating_5based", "added", "category_id", "container_extension")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "num")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streamType")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rating5based")

    override fun toString(): String = "GeneratedJsonAdapter(VodStreamDto)"

    override fun fromJson(reader: JsonReader): VodStreamDto {
        // There are ten slots, one per option, and all start null, so optional fields absent from
        // the JSON stay null; a repeated key overwrites its slot.
        val v = arrayOfNulls<Any>(10)
        reader.beginObject()
        while (reader.hasNext()) {
            // Only -1, 0, 1, 3 and 6 have their own branch. Indices 2, 4, 5, 7, 8 and 9 are
            // strings; for example "category_id" gives 8 and fills v[8].
            when (val i = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> v[0] = nullableIntAdapter.fromJson(reader)
                // name and stream_id reject a JSON null here. If the key never appears,
                // missingProperty below throws once the object has closed.
                1 -> v[1] = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> v[3] = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamId", "stream_id", reader)
                6 -> v[6] = nullableDoubleAdapter.fromJson(reader)
                else -> v[i] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Slots are cast back by index, so the options order and this argument order must stay in
        // step.
        return VodStreamDto(
            num = v[0] as Int?,
            name = v[1] as String? ?: throw Util.missingProperty("name", "name", reader),
            streamType = v[2] as String?,
            streamId = v[3] as Int? ?: throw Util.missingProperty("streamId", "stream_id", reader),
            streamIcon = v[4] as String?,
            rating = v[5] as String?,
            rating5based = v[6] as Double?,
            added = v[7] as String?,
            categoryId = v[8] as String?,
            containerExtension = v[9] as String?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodStreamDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written literally in options order, so a renamed key must change both here and
        // in options.
        writer.beginObject()
        writer.name("num"); nullableIntAdapter.toJson(writer, value_.num)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("stream_type"); nullableStringAdapter.toJson(writer, value_.streamType)
        writer.name("stream_id"); nullableIntAdapter.toJson(writer, value_.streamId)
        writer.name("stream_icon"); nullableStringAdapter.toJson(writer, value_.streamIcon)
        writer.name("rating"); nullableStringAdapter.toJson(writer, value_.rating)
        writer.name("rating_5based"); nullableDoubleAdapter.toJson(writer, value_.rating5based)
        writer.name("added"); nullableStringAdapter.toJson(writer, value_.added)
        writer.name("category_id"); nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("container_extension"); nullableStringAdapter.toJson(writer, value_.containerExtension)
        writer.endObject()
    }
}
