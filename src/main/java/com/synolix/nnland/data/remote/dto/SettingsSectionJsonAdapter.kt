/*
 * Converts SettingsSection to and from JSON with Moshi. fromJson walks the object once and matches
 * each key to an index in options. It decodes the value with one of three nullable delegate
 * adapters and clears that field's bit in mask. It then builds the result with the plain
 * constructor when every key was seen, or else through a cached reflective constructor that fills
 * in defaults for the missing keys. toJson writes all twelve keys in a fixed order, nulls
 * included.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SettingsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsSection>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the
   * position of the matched key, or -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_player",
      "parental_default_pin", "ads_enabled", "player_live", "player_vod", "player_series",
      "player_catchup", "exo_buffer_sec", "vlc_buffer_ms", "stream_type", "exo_hw", "vlc_hw")

  /**
   * One delegate serves all seven String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultPlayer")

  /**
   * javaObjectType requests java.lang.Boolean so that a JSON null can be read; the three Boolean
   * fields share this delegate.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "adsEnabled")

  /**
   * Boxed Int so that JSON null is allowed; the two buffer fields share this delegate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "exoBufferSec")

  @Volatile
  private var constructorRef: Constructor<SettingsSection>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingsSection").append(')') }

  override fun fromJson(reader: JsonReader): SettingsSection {
    var defaultPlayer: String? = null
    var parentalDefaultPin: String? = null
    var adsEnabled: Boolean? = null
    var playerLive: String? = null
    var playerVod: String? = null
    var playerSeries: String? = null
    var playerCatchup: String? = null
    var exoBufferSec: Int? = null
    var vlcBufferMs: Int? = null
    var streamType: String? = null
    var exoHw: Boolean? = null
    var vlcHw: Boolean? = null
    // All bits start set. Bit i stands for option i and is cleared when that key is read. For
    // example, if only default_player and exo_hw arrive, bits 0 and 10 are cleared and mask ends
    // as 0xFFFFFBFE.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice matches again, so the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> {
          // defaultPlayer
          defaultPlayer = this.nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null replaces the
          // default.
          mask = mask and (0x1u.inv()).toInt()
        }
        1 -> {
          // parentalDefaultPin
          parentalDefaultPin = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x2u.inv()).toInt()
        }
        2 -> {
          // adsEnabled
          adsEnabled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0x4u.inv()).toInt()
        }
        3 -> {
          // playerLive
          playerLive = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x8u.inv()).toInt()
        }
        4 -> {
          // playerVod
          playerVod = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x10u.inv()).toInt()
        }
        5 -> {
          // playerSeries
          playerSeries = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x20u.inv()).toInt()
        }
        6 -> {
          // playerCatchup
          playerCatchup = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x40u.inv()).toInt()
        }
        7 -> {
          // exoBufferSec
          exoBufferSec = this.nullableIntAdapter.fromJson(reader)
          mask = mask and (0x80u.inv()).toInt()
        }
        8 -> {
          // vlcBufferMs
          vlcBufferMs = this.nullableIntAdapter.fromJson(reader)
          mask = mask and (0x100u.inv()).toInt()
        }
        9 -> {
          // streamType
          streamType = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (0x200u.inv()).toInt()
        }
        10 -> {
          // exoHw
          exoHw = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0x400u.inv()).toInt()
        }
        11 -> {
          // vlcHw
          vlcHw = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (0x800u.inv()).toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          // Both the name and the value are skipped, so unrecognized keys are ignored instead of
          // failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means bits 0 to 11 are all clear, so every key appeared, no default is needed,
    // and the ordinary constructor is used.
    if (mask == 0xfffff000.toInt()) {
      return SettingsSection(
        defaultPlayer = defaultPlayer,
        parentalDefaultPin = parentalDefaultPin,
        adsEnabled = adsEnabled,
        playerLive = playerLive,
        playerVod = playerVod,
        playerSeries = playerSeries,
        playerCatchup = playerCatchup,
        exoBufferSec = exoBufferSec,
        vlcBufferMs = vlcBufferMs,
        streamType = streamType,
        exoHw = exoHw,
        vlcHw = vlcHw
      )
    } else {
      // This is Kotlin's synthetic defaults constructor. It takes the twelve values, then an int
      // mask in which a set bit means "use the default", then a marker argument.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SettingsSection> = this.constructorRef ?:
          SettingsSection::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with only exo_hw present, mask is 0xFFFFFBFF, so exoHw keeps the value that was
      // read and the other eleven fields take their declared defaults, such as "exo" and 10.
      return localConstructor.newInstance(
        defaultPlayer,
        parentalDefaultPin,
        adsEnabled,
        playerLive,
        playerVod,
        playerSeries,
        playerCatchup,
        exoBufferSec,
        vlcBufferMs,
        streamType,
        exoHw,
        vlcHw,
        mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SettingsSection?) {
    // A null top-level value is rejected outright instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written whether or not its value is set, so a null property comes out as an
    // explicit JSON null and is never omitted.
    writer.name("default_player")
    this.nullableStringAdapter.toJson(writer, value.defaultPlayer)

    writer.name("parental_default_pin")
    this.nullableStringAdapter.toJson(writer, value.parentalDefaultPin)

    writer.name("ads_enabled")
    this.nullableBooleanAdapter.toJson(writer, value.adsEnabled)

    writer.name("player_live")
    this.nullableStringAdapter.toJson(writer, value.playerLive)

    writer.name("player_vod")
    this.nullableStringAdapter.toJson(writer, value.playerVod)

    writer.name("player_series")
    this.nullableStringAdapter.toJson(writer, value.playerSeries)

    writer.name("player_catchup")
    this.nullableStringAdapter.toJson(writer, value.playerCatchup)

    writer.name("exo_buffer_sec")
    this.nullableIntAdapter.toJson(writer, value.exoBufferSec)

    writer.name("vlc_buffer_ms")
    this.nullableIntAdapter.toJson(writer, value.vlcBufferMs)

    writer.name("stream_type")
    this.nullableStringAdapter.toJson(writer, value.streamType)

    writer.name("exo_hw")
    this.nullableBooleanAdapter.toJson(writer, value.exoHw)

    writer.name("vlc_hw")
    this.nullableBooleanAdapter.toJson(writer, value.vlcHw)

    writer.endObject()
  }
}
