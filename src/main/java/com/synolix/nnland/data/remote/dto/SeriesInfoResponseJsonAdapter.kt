/*
 * Converts SeriesInfoResponse to and from a JSON object with the keys info and episodes, handing
 * each value to an adapter obtained from moshi. Absent keys leave their field null, and unknown
 * keys are skipped.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SeriesInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesInfoResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("info", "episodes")

  private val nullableSeriesInfoDtoAdapter: JsonAdapter<SeriesInfoDto?> =
      moshi.adapter(SeriesInfoDto::class.java, emptySet(), "info")

  /**
   * The type is built as Map<String, List<EpisodeDto>>, so moshi supplies the adapters for the
   * map, the lists and each EpisodeDto.
   */
  private val nullableMapOfStringListOfEpisodeDtoAdapter: JsonAdapter<Map<String, List<EpisodeDto>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, EpisodeDto::class.java)), emptySet(),
      "episodes")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SeriesInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SeriesInfoResponse {
    var info: SeriesInfoDto? = null
    var episodes: Map<String, List<EpisodeDto>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> info = nullableSeriesInfoDtoAdapter.fromJson(reader)
        1 -> episodes = nullableMapOfStringListOfEpisodeDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No default mask is needed because both parameters are passed every time.
    return SeriesInfoResponse(
      info = info,
      episodes = episodes,
    )
  }

  /**
   * Both keys are always named in this order; whether a null value is written depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SeriesInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    nullableSeriesInfoDtoAdapter.toJson(writer, value_.info)
    writer.name("episodes")
    nullableMapOfStringListOfEpisodeDtoAdapter.toJson(writer, value_.episodes)
    writer.endObject()
  }
}
