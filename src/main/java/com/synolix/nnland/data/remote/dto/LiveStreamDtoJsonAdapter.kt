/*
 * Converts LiveStreamDto to and from JSON for Moshi. Writing rejects a null value and then emits
 * all twelve keys in a fixed order. Reading fills one local per key and fails when name or
 * stream_id is null or missing. Only tv_archive and tv_archive_duration are tracked in the bit
 * mask, because they are the only parameters with defaults. When both were seen, reading calls the
 * normal constructor; otherwise it goes through Kotlin's synthetic defaults constructor, which is
 * looked up reflectively once and cached.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import h3.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class LiveStreamDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveStreamDto>() {
  /**
   * A name's index here is both what selectName returns and its constructor parameter position, so
   * mask bits 9 and 11 belong to tv_archive and tv_archive_duration; keep this order in step with
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("num", "name", "stream_type",
      "stream_id", "stream_icon", "epg_channel_id", "added", "category_id", "custom_sid",
      "tv_archive", "direct_source", "tv_archive_duration")

  /**
   * One nullable Int adapter serves num, tv_archive and tv_archive_duration.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "num")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streamType")

  /**
   * Non-null adapter for stream_id; the when branch below turns a JSON null there into an
   * exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "streamId")

  @Volatile
  private var constructorRef: Constructor<LiveStreamDto>? = null

  override fun toJson(writer: JsonWriter, value_: LiveStreamDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num")
    nullableIntAdapter.toJson(writer, value_.num)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("stream_type")
    nullableStringAdapter.toJson(writer, value_.streamType)

    writer.name("stream_id")
    intAdapter.toJson(writer, value_.streamId)

    writer.name("stream_icon")
    nullableStringAdapter.toJson(writer, value_.streamIcon)

    writer.name("epg_channel_id")
    nullableStringAdapter.toJson(writer, value_.epgChannelId)

    writer.name("added")
    nullableStringAdapter.toJson(writer, value_.added)

    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)

    writer.name("custom_sid")
    nullableStringAdapter.toJson(writer, value_.customSid)

    writer.name("tv_archive")
    nullableIntAdapter.toJson(writer, value_.tvArchive)

    writer.name("direct_source")
    nullableStringAdapter.toJson(writer, value_.directSource)

    writer.name("tv_archive_duration")
    nullableIntAdapter.toJson(writer, value_.tvArchiveDuration)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LiveStreamDto {
    var num: Int? = null
    var tvArchive: Int? = null
    var name: String? = null
    var streamType: String? = null
    var streamId: Int? = null
    var streamIcon: String? = null
    var epgChannelId: String? = null
    var added: String? = null
    var categoryId: String? = null
    var customSid: String? = null
    var directSource: String? = null
    var tvArchiveDuration: Int? = null
    // All bits are set at the start, and only branches 9 and 11 clear a bit, since the other
    // parameters have no default and are passed as read or as null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> num = nullableIntAdapter.fromJson(reader)

        // An explicit null name fails here at once, while an absent name is caught after the
        // object ends.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> streamType = nullableStringAdapter.fromJson(reader)
        3 -> {
          streamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamId", "stream_id", reader)
        }

        4 -> streamIcon = nullableStringAdapter.fromJson(reader)
        5 -> epgChannelId = nullableStringAdapter.fromJson(reader)
        6 -> added = nullableStringAdapter.fromJson(reader)
        7 -> categoryId = nullableStringAdapter.fromJson(reader)
        8 -> customSid = nullableStringAdapter.fromJson(reader)
        9 -> {
          // Even an explicit JSON null clears bit 9, so tvArchive becomes null instead of the
          // default 0.
          tvArchive = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> directSource = nullableStringAdapter.fromJson(reader)
        11 -> {
          tvArchiveDuration = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF5FF is -1 with bits 9 (0x200) and 11 (0x800) cleared, meaning both archive keys were
    // present. Example: if only tv_archive is present, the mask is 0xFFFFF7FF, so the else branch
    // runs and tvArchiveDuration gets 0.
    if (mask == 0xFFFFF5FF.toInt()) {
      // All parameters present, invoke arguments-based constructor.
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      if (streamId == null) {
        throw Util.missingProperty("streamId", "stream_id", reader)
      }
      return LiveStreamDto(
        num = num,
        name = name,
        streamType = streamType,
        streamId = streamId,
        streamIcon = streamIcon,
        epgChannelId = epgChannelId,
        added = added,
        categoryId = categoryId,
        customSid = customSid,
        tvArchive = tvArchive,
        directSource = directSource,
        tvArchiveDuration = tvArchiveDuration
      )
    }
    else {
      // Have defaulted parameters.
      val holder = constructorRef ?: run {
        // The types follow the declared parameters, using primitive int for the non-null streamId,
        // followed by the int mask and the marker type.
        val constructor = LiveStreamDto::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = constructor
        constructor
      }
      // These checks must come before newInstance, because a null streamId cannot fill the
      // primitive int slot and name must not be null.
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      if (streamId == null) {
        throw Util.missingProperty("streamId", "stream_id", reader)
      }
      return holder.newInstance(
        num,
        name,
        streamType,
        streamId,
        streamIcon,
        epgChannelId,
        added,
        categoryId,
        customSid,
        tvArchive,
        directSource,
        tvArchiveDuration,
        mask,
        null
      )
    }
  }

  override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("LiveStreamDto").append(')')
    }
  }
}
