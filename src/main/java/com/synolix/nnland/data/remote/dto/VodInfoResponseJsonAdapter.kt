/*
 * Reads and writes the get_vod_info reply, keeping only its info object. fromJson hands that
 * object to Moshi's adapter for VodInfoDto and skips every other key with its whole value, nested
 * objects included.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VodInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VodInfoResponse>() {
    private val options = JsonReader.Options.of("info")
    private val nullableVodInfoDtoAdapter: JsonAdapter<VodInfoDto?> = moshi.adapter(VodInfoDto::class.java, emptySet(), "info")

    override fun toString(): String = "GeneratedJsonAdapter(VodInfoResponse)"

    override fun fromJson(reader: JsonReader): VodInfoResponse {
        // info stays null when the key is absent or its value is JSON null, so callers must handle
        // a reply without info.
        var info: VodInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = nullableVodInfoDtoAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return VodInfoResponse(info)
    }

    override fun toJson(writer: JsonWriter, value_: VodInfoResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("info"); nullableVodInfoDtoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
