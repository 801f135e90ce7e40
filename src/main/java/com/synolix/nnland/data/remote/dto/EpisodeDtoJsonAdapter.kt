/*
 * Converts EpisodeDto to and from JSON with Moshi, delegating each value to a per-type adapter
 * from the Moshi instance. fromJson collects the keys in options into locals and tracks in mask
 * whether "added" appeared. It then builds the object through the primary constructor, or through
 * Kotlin's default-argument constructor found by reflection and cached in constructorRef. toJson
 * writes all six keys back in a fixed order. Only id is required.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeDto>() {

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EpisodeDto>? = null

    /**
     * Positions here are the indexes selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "episode_num", "title", "container_extension", "info", "added")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "episodeNum"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title"
    )

    private val nullableEpisodeInfoDtoAdapter: JsonAdapter<EpisodeInfoDto?> = moshi.adapter(EpisodeInfoDto::class.java,
        emptySet(), "info"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeDto)"
    }

    override fun fromJson(reader: JsonReader): EpisodeDto {
        reader.beginObject()
        // Bit 5 is cleared once "added" is read; otherwise the default constructor supplies it
        var mask = -1
        var id: String? = null
        var episodeNum: Int? = null
        var title: String? = null
        var containerExtension: String? = null
        var info: EpisodeInfoDto? = null
        var added: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null id fails here; an absent one fails later with
                    // missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    episodeNum = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    containerExtension = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    info = nullableEpisodeInfoDtoAdapter.fromJson(reader)
                }
                5 -> {
                    added = nullableStringAdapter.fromJson(reader)
                    // 1 shl 5 = 32, so mask becomes -33; a JSON null for added still clears the
                    // bit.
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // Exactly -33 means added was supplied, so no default is needed and reflection is skipped.
        if (mask == (1 shl 5).inv()) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return EpisodeDto(id, episodeNum, title, containerExtension, info, added)
        }
        // Takes the six properties, an int mask and a marker.
        val localConstructor: Constructor<EpisodeDto> = constructorRef
            ?: EpisodeDto::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                EpisodeInfoDto::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        // Mask is still -1, so bit 5 gives added its default null.
        return localConstructor.newInstance(id, episodeNum, title, containerExtension, info, added, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeDto?) {
        // Writing null needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as JSON null; the writer's serializeNulls setting decides
        // whether such keys stay.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("episode_num")
        nullableIntAdapter.toJson(writer, value_.episodeNum)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("container_extension")
        nullableStringAdapter.toJson(writer, value_.containerExtension)
        writer.name("info")
        nullableEpisodeInfoDtoAdapter.toJson(writer, value_.info)
        writer.name("added")
        nullableStringAdapter.toJson(writer, value_.added)
        writer.endObject()
    }
}
