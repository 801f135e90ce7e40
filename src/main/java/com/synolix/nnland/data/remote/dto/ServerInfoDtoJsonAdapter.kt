/*
 * Converts ServerInfoDto to and from a JSON object with eight snake_case keys. Seven text fields
 * go through one adapter looked up with the LenientString qualifier. The timestamp goes through
 * one looked up with LenientLong, so these qualified adapters decide how each value is parsed and
 * written. Absent keys stay null and unknown keys are skipped. The constructor is called directly,
 * since every argument is always supplied.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServerInfoDto>() {

  /**
   * Indices 0 to 7 select the when branches in fromJson, so this order must not change without
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "port", "https_port",
      "server_protocol", "rtmp_port", "timezone", "timestamp_now", "time_now")

  private val nullableStringAtLenientStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(LenientString()), "url")

  /**
   * Requests the boxed Long class with the LenientLong qualifier, matching the nullable Long?
   * field.
   */
  private val nullableLongAtLenientLongAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java,
      setOf(LenientLong()), "timestampNow")

  /**
   * Capacity 35 is 21 prefix characters, 13 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): ServerInfoDto {
    var url: String? = null
    var port: String? = null
    var httpsPort: String? = null
    var serverProtocol: String? = null
    var rtmpPort: String? = null
    var timezone: String? = null
    var timestampNow: Long? = null
    var timeNow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAtLenientStringAdapter.fromJson(reader)
        1 -> port = nullableStringAtLenientStringAdapter.fromJson(reader)
        2 -> httpsPort = nullableStringAtLenientStringAdapter.fromJson(reader)
        3 -> serverProtocol = nullableStringAtLenientStringAdapter.fromJson(reader)
        4 -> rtmpPort = nullableStringAtLenientStringAdapter.fromJson(reader)
        5 -> timezone = nullableStringAtLenientStringAdapter.fromJson(reader)
        6 -> timestampNow = nullableLongAtLenientLongAdapter.fromJson(reader)
        7 -> timeNow = nullableStringAtLenientStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys drop both name and value, so extra server fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerInfoDto(
      url = url,
      port = port,
      httpsPort = httpsPort,
      serverProtocol = serverProtocol,
      rtmpPort = rtmpPort,
      timezone = timezone,
      timestampNow = timestampNow,
      timeNow = timeNow,
    )
  }

  /**
   * Writes the same eight keys in the same order as options. A null value_ throws instead of being
   * written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ServerInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.url)
    writer.name("port")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.port)
    writer.name("https_port")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.httpsPort)
    writer.name("server_protocol")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.serverProtocol)
    writer.name("rtmp_port")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.rtmpPort)
    writer.name("timezone")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.timezone)
    writer.name("timestamp_now")
    nullableLongAtLenientLongAdapter.toJson(writer, value_.timestampNow)
    writer.name("time_now")
    nullableStringAtLenientStringAdapter.toJson(writer, value_.timeNow)
    writer.endObject()
  }
}
